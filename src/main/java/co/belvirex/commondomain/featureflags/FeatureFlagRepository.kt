package co.belvirex.commondomain.featureflags

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.multiplatform.models.appconfig.FeatureFlags

/**
 * The feature flags of the loaded app config; each is off while the config or the flag is absent.
 */
object FeatureFlagRepository {

    /**
     * Read fresh on every call, so a flag follows the config as it loads or is cleared.
     */
    private val featureFlags: FeatureFlags?
        get() = AppConfigRepository.appConfigLiveData.value?.featureFlags

    /**
     * A null config or null flag both count as off.
     */
    fun isHomeOverrideEnabled(): Boolean = featureFlags?.isHomeOverrideEnabled == true

    fun isPdpOverrideEnabled(): Boolean = featureFlags?.isPdpOverrideEnabled == true

    fun isCartOverrideEnabled(): Boolean = featureFlags?.isCartOverrideEnabled == true

    fun isSearchOverrideEnabled(): Boolean = featureFlags?.isSearchOverrideEnabled == true

    fun isAccountOverrideEnabled(): Boolean = featureFlags?.isAccountOverrideEnabled == true
}
