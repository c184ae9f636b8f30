package co.belvirex.multiplatform.models.appconfig

/**
 * The app config's feature flags; a flag the config leaves out is null.
 */
data class FeatureFlags(
    val isHomeOverrideEnabled: Boolean? = null,
    val isPdpOverrideEnabled: Boolean? = null,
    val isCartOverrideEnabled: Boolean? = null,
    val isSearchOverrideEnabled: Boolean? = null,
    val isAccountOverrideEnabled: Boolean? = null,
    val isWebviewRedirectToNativeEnabled: Boolean? = null,
)
