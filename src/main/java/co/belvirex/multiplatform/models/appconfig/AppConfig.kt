/*
 * The fetched app config: feature flags and core page overrides, both optional.
 */
package co.belvirex.multiplatform.models.appconfig

data class AppConfig(
    val featureFlags: FeatureFlags? = null,
    val corePageOverrides: CorePageOverrides? = null,
)
