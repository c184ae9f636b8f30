/*
 * Opens WebViewActivity as the app does: WebViewNavigator starts it on the application, and the
 * started intent is taken from the shadow and used to build and set up the activity. The tests
 * read what the activity's WebView loaded and which activities it started. Link taps are simulated
 * by calling the WebView client's shouldOverrideUrlLoading directly. The shared app config is
 * cleared after each test because one test switches the redirect-to-native flag off.
 * AdditionalDomainsHelper's reading of store links is checked separately.
 */
package co.belvirex.app

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import co.belvirex.app.modules.webview.WebViewActivity
import co.belvirex.app.utils.navigation.WebViewNavigator
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commondomain.deeplinking.AdditionalDomainsHelper
import co.belvirex.commondomain.sealeds.AdditionalDomain
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.models.appconfig.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {

    private fun openWebView(url: String): WebViewActivity {
        val app = RuntimeEnvironment.getApplication()
        WebViewNavigator.openWebViewActivity(app, url)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup() takes the activity through create, start and resume, so the url has already been
        // handled when this returns.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun WebViewActivity.webView(): WebView = requireViewById(R.id.webView)

    /**
     * Simulates a main-frame GET tap with a gesture; true means the client handled the link
     * itself, false means the WebView loads it.
     */
    private fun WebViewActivity.tapLink(url: String): Boolean =
        shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @After
    fun clearConfig() {
        AppConfigRepository.appConfigLiveData.value = null
    }

    @Test
    fun loadsAWebUrlAndHandsOnOtherSchemes() {
        val page = openWebView("https://shop.example/pages/about")
        assertEquals("https://shop.example/pages/about", shadowOf(page.webView()).lastLoadedUrl)
        // The first load sends no extra HTTP headers.
        assertEquals(emptyMap<String, String>(), shadowOf(page.webView()).lastAdditionalHttpHeaders)

        val maps = openWebView("intent://maps/place#Intent;scheme=geo;package=com.maps.app;end")
        shadowOf(maps).nextStartedActivity.let {
            assertEquals("com.maps.app", it.`package`)
            assertEquals("geo://maps/place", it.dataString)
        }

        // A tel: url is handed to the system as an ACTION_VIEW intent and is never loaded in the
        // WebView.
        val phone = openWebView("tel:5551234")
        shadowOf(phone).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("tel:5551234", it.dataString)
        }
        assertNull(shadowOf(phone.webView()).lastLoadedUrl)
    }

    @Test
    fun closesOnAnEmptyUrl() {
        // An empty url finishes the activity during setup.
        assertTrue(openWebView("").isFinishing)
    }

    @Test
    fun opensStoreLinksOnTheirScreensWhileTheFlagIsOn() {
        val page = openWebView("https://shop.example/pages/about")

        // A products link on a store domain opens product details with the handle from the path
        // ("red-shoe"), and the tap reports true.
        assertTrue(page.tapLink("https://shop.belvirex.co/products/red-shoe"))
        shadowOf(page).nextStartedActivity.let {
            assertEquals("co.belvirex.app.productdetails.ProductDetailsActivity", it.component?.className)
            assertEquals("red-shoe", it.getStringExtra("productHandle"))
        }
        // A host that is not a store domain is left to the WebView.
        assertFalse(page.tapLink("https://elsewhere.example/products/red-shoe"))

        // The config is set before the new activity is built, so that activity sees the flag off;
        // the same store link is then not intercepted and nothing starts.
        AppConfigRepository.appConfigLiveData.value = AppConfig(featureFlags = FeatureFlags(isWebviewRedirectToNativeEnabled = false))
        val flagOff = openWebView("https://shop.example/pages/about")
        assertFalse(flagOff.tapLink("https://shop.belvirex.co/products/red-shoe"))
        assertNull(shadowOf(flagOff).nextStartedActivity)
    }

    @Test
    fun readsProductCollectionAndCollectionsLinksOnTheStoreDomains() {
        val helper = AdditionalDomainsHelper()
        val domains = listOf("shop.belvirex.co")
        val storeDomain = "belvirex-store.myshopify.com"

        // The store domain itself counts, as well as the listed ones. The query is stripped from a
        // collection handle ("sale?page=2" gives "sale"), and /collections with no handle gives
        // Collections. Other paths and other hosts give null.
        assertEquals(AdditionalDomain.Product("hat"), helper.handleAdditionalDomains("https://$storeDomain/products/hat", domains, storeDomain))
        assertEquals(AdditionalDomain.Collection("sale"), helper.handleAdditionalDomains("https://shop.belvirex.co/collections/sale?page=2", domains, storeDomain))
        assertEquals(AdditionalDomain.Collections, helper.handleAdditionalDomains("https://shop.belvirex.co/collections", domains, storeDomain))
        assertNull(helper.handleAdditionalDomains("https://shop.belvirex.co/pages/about", domains, storeDomain))
        assertNull(helper.handleAdditionalDomains("https://other.example/products/hat", domains, storeDomain))
    }
}
