/*
 * Exposes the generated BuildConfig constants as properties of an injectable instance, so callers
 * read build settings through it rather than through the static class. Most properties copy one
 * constant unchanged, while additionalDomains, mobileBelvirexUrl and deepLinkDomains are derived
 * from other properties when the instance is constructed.
 */
package co.belvirex.app.utils.helpers

import co.belvirex.app.BuildConfig
import javax.inject.Inject

class BuildConfigUtil @Inject constructor() {

    /**
     * Splits on commas and trims each entry, so "a.example, b.example" gives ["a.example",
     * "b.example"]. An empty constant gives a list holding one empty string, not an empty list.
     */
    val additionalDomains: List<String> = BuildConfig.ADDITIONAL_DOMAINS.split(",").map { it.trim() }
    val appsFlyerOneLinkUrl: String = BuildConfig.APPSFLYER_ONELINK_URL
    val isAppsFlyerEnabled: Boolean = BuildConfig.APPSFLYER_ENABLED
    val appsFlyerDevKey: String = BuildConfig.APPSFLYER_DEV_KEY
    val isIterableEnabled: Boolean = BuildConfig.ITERABLE_ENABLED
    val iterableApiKey: String = BuildConfig.ITERABLE_API_KEY
    val storeDomain: String = BuildConfig.STORE_DOMAIN
    var isDebugBuild: Boolean = BuildConfig.DEBUG
        private set
    val isBelvirexProd: Boolean = BuildConfig.BELVIREX_PROD
    val appStoreVersion: String = BuildConfig.APP_STORE_VERSION
    val parseServer: String = BuildConfig.PARSE_SERVER
    val mobileBelvirexUrl: String = parseServer.removeSuffix("api/")
    val packageId: String = BuildConfig.PACKAGE_ID
    val appId: String = BuildConfig.APP_ID
    val externalVersionName: String = BuildConfig.EXTERNAL_VERSION_NAME
    val externalVersionCode: Int = BuildConfig.EXTERNAL_VERSION_CODE
    val internalVersionName: String = BuildConfig.INTERNAL_VERSION_NAME
    val internalVersionCode: Int = BuildConfig.INTERNAL_VERSION_CODE
    val gitCommitHash: String = BuildConfig.GIT_COMMIT_HASH
    val facebookAppId: String = BuildConfig.FACEBOOK_APP_ID
    val googleEcommerceId: String = BuildConfig.GOOGLE_ECOMMERCE_ID
    val branchEnabled: Boolean = BuildConfig.BRANCH_ENABLED
    val klaviyoEnabled: Boolean = BuildConfig.KLAVIYO_ENABLED
    val klaviyoApiKey: String = BuildConfig.KLAVIYO_API_KEY
    val ometriaEnabled: Boolean = BuildConfig.OMETRIA_ENABLED
    val ometriaApiKey: String = BuildConfig.OMETRIA_API_KEY
    val brazeEnabled: Boolean? = BuildConfig.BRAZE_ENABLED
    val brazeApiKey: String = BuildConfig.BRAZE_API_KEY
    val brazeDomain: String = BuildConfig.BRAZE_DOMAIN
    val cordialEnabled: Boolean = BuildConfig.CORDIAL_ENABLED
    val cordialAccountKey: String = BuildConfig.CORDIAL_ACCOUNT_KEY
    val cordialChannelKey: String = BuildConfig.CORDIAL_CHANNEL_KEY
    val cordialEventsStreamUrl: String = BuildConfig.CORDIAL_EVENTS_STREAM_URL
    val cordialMessageHubUrl = BuildConfig.CORDIAL_MESSAGE_HUB_URL

    /**
     * Reads additionalDomains and storeDomain during construction, so it must stay below both. The
     * set drops duplicates, so a store domain that is also listed in the additional domains
     * appears once.
     */
    val deepLinkDomains: Set<String> = (additionalDomains + storeDomain).toSet()

}
