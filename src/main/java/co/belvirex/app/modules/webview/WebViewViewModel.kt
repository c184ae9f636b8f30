/*
 * Turns URLs into LiveData events that the web view screen observes. initialRequest finishes the
 * screen on an empty URL, publishes an http URL with its headers to load, or emits an Intent for
 * any other scheme. During navigation, shouldOverrideUrlForAdditionalDomain has
 * AdditionalDomainsHelper classify the URL against the build's additional domains and store
 * domain, then emits a collection, collections or product event. The redirect flag is read once,
 * at construction.
 */
package co.belvirex.app.modules.webview

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.modules.base.BaseViewModel
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commondomain.deeplinking.AdditionalDomainsHelper
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.commondomain.sealeds.AdditionalDomain
import co.belvirex.commondomain.utils.SingleLiveEvent
import co.belvirex.utilities.extensions.kotlin.orTrue
import co.belvirex.utilities.helpers.IntentProvider

/**
 * WebView ViewModel: URL loading, intent resolution for non-web URLs, and
 * redirecting additional-domain links to native screens.
 */
class WebViewViewModel(
    private val intentProvider: IntentProvider = IntentProvider,
    private val additionalDomainsHelper: AdditionalDomainsHelper = AdditionalDomainsHelper(),
    internal val buildConfigUtil: BuildConfigUtil = BuildConfigUtil(),
    private val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
    private val isWebviewRedirectToNativeEnabled: Boolean = appConfigRepository.appConfigLiveData.value?.featureFlags?.isWebviewRedirectToNativeEnabled.orTrue(),
) : BaseViewModel() {

    /**
     * Plain MutableLiveData, so the last URL and headers pair stays set and is replayed to any new
     * observer.
     */
    val loadUrlWithHeadersLiveData = MutableLiveData<Pair<String, Map<String, String>>>()
    val additionalDomainProductHandleLiveData = SingleLiveEvent<String>()
    val additionalDomainCollectionHandleLiveData = SingleLiveEvent<String>()
    val additionalDomainCollectionsLiveData = SingleLiveEvent<Unit>()
    val intentLiveData = SingleLiveEvent<Intent>()
    val finishActivityLiveData = SingleLiveEvent<Unit>()

    fun initialRequest(url: String?, additionalHttpHeaders: Map<String, String>) {
        // A null or empty URL leaves nothing to load, so only the finish event fires.
        if (url.isNullOrEmpty()) {
            finishActivityLiveData.call()
            return
        }
        
        if (isNormalWebRequest(url)) {
            loadUrlWithHeadersLiveData.value = Pair(url, additionalHttpHeaders)
        } else {
            resolveIntent(url)
        }
    }

    /**
     * This is only a prefix test, so both "http" and "https" pass, and null gives false.
     */
    fun isNormalWebRequest(url: String?): Boolean = url?.startsWith("http") == true

    /**
     * Resolves an intent for the given url
     */
    fun resolveIntent(url: String?) {
        // createIntent returns a nullable Intent, so observers may receive null.
        intentLiveData.value = createIntent(url)
    }

    /**
     * Logic to resolve deeplink for additional domains
     */
    fun shouldOverrideUrlForAdditionalDomain(url: String): Boolean {
        // The flag comes from the app config present when the ViewModel was built and is true when
        // the config or feature flags are missing.
        if (!isWebviewRedirectToNativeEnabled) return false

        when (val additionalDomain =
            additionalDomainsHelper.handleAdditionalDomains(
                url, buildConfigUtil.additionalDomains, buildConfigUtil.storeDomain
            )) {
            is AdditionalDomain.Collection -> {
                additionalDomainCollectionHandleLiveData.value = additionalDomain.handle
            }
            is AdditionalDomain.Collections -> {
                additionalDomainCollectionsLiveData.call()
            }
            is AdditionalDomain.Product -> {
                additionalDomainProductHandleLiveData.value = additionalDomain.handle
            }
            else -> {
                // An unmatched URL publishes null to both handle events, and returning false
                // leaves the web view to load the page itself.
                additionalDomainCollectionHandleLiveData.value = null
                additionalDomainProductHandleLiveData.value = null
                return false
            }
        }

        // This is reached only after one of the three domain events was emitted.
        return true
    }

    fun onPageStarted() {
        showLoading()
    }

    fun onPageFinished() {
        hideLoading()
    }

    private fun createIntent(url: String?): Intent? {
        return if (url?.startsWith("intent://") == true) {
            intentProvider.newIntentFromIntentScheme(url)
        } else {
            intentProvider.newViewIntent(url)
        }
    }
}
