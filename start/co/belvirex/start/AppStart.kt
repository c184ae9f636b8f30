// The start: runs the app as a shopper meets it, under Robolectric (its host here), with the
// Belvirex API stand-in from stubs/. It prints the core page overrides of the loaded config, hands
// the destination to GenericNavigator and prints each screen that opens; on the web view screen,
// what it loaded, started or that it closed, and what a tapped link opens. Run it as the README says:
//   mvn -q test -Dtest=AppStart -Ddestination='products?id=1' [-Dlink='https://…']
package co.belvirex.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.BuildConfig
import co.belvirex.app.R
import co.belvirex.app.modules.webview.WebViewActivity
import co.belvirex.app.utils.helpers.OverridePageHelper
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.stubs.BelvirexApiStub
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * Runs as a Robolectric test so the application and its Android dependencies come up under
 * shadows, with the local API server started in startApi before it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The application instance and its repository component are expected to be set up by the
        // time the test method runs.
        val app = BelvirexBaseApplication.instance
        val appConfig = app.repositoryComponent.appConfigRepository.appConfigLiveData
        // Waits up to 10 seconds for the config, idling the main looper every 50 ms so values
        // posted to the LiveData from other threads are delivered; after the deadline it goes on
        // without one, and no overrides apply.
        val deadline = System.currentTimeMillis() + 10_000
        while (appConfig.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        println(if (appConfig.value != null) "App config loaded from the Belvirex API stand-in" else "App config not loaded")
        // Only routes whose override is enabled and present are printed, since redirectPageUrl
        // gives null for the rest.
        listOf("home", "pdp", "cart", "search", "account").forEach { route ->
            OverridePageHelper.redirectPageUrl(route)?.let {
                println("Override for $route: $it (fragment ${OverridePageHelper.redirectPageFragment(route)})")
            }
        }

        val destination = System.getProperty("destination").orEmpty()
        // Any value starting with "http" (https included) is a WEB destination, and anything else
        // non-empty is an INTERNAL route, e.g. "products?id=1". An empty value is sent as WEB with
        // an empty url, which the web view screen closes on.
        val isRoute = destination.isNotEmpty() && !destination.startsWith("http")
        val type = if (isRoute) Destination.Type.INTERNAL else Destination.Type.WEB
        println("Destination '$destination' ($type)")
        GenericNavigator.navigateToDestination(app, Destination(type, destination), WebViewQueryParams())

        // Draining the queue here means each later call prints only what was started after this
        // point.
        val screens = openedScreens(app)
        if (screens.isEmpty()) println("No screen opened")
        // Only web view screens are built and run; other screens are just printed.
        screens.filter { it.component?.className == WebViewActivity::class.java.name }.forEach { runWebView(app, it) }
    }

    private fun runWebView(app: Application, intent: Intent) {
        // Building from the started intent gives the activity the same extras the navigator set.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webView)
        shadowOf(webView).lastLoadedUrl?.let {
            println("  Web view loaded $it with headers ${shadowOf(webView).lastAdditionalHttpHeaders}")
        }
        // Prints what the web view started during setup, such as an intent: or tel: url handed to
        // another app.
        openedScreens(app, "  Web view started")
        if (activity.isFinishing) println("  Web view closed")

        // Without -Dlink no tap is simulated.
        val link = System.getProperty("link") ?: return
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the app handled the link itself and the WebView loads nothing.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        println("  Tapped $link: " + if (handled) "handled by the app" else "loads in the web view")
        openedScreens(app, "  Tap opened")
    }

    /**
     * generateSequence stops at the first null, so this empties the started-activity queue. Each
     * intent is printed as the label, then the component class (or the action when there is none),
     * then data, then extras sorted by key so the output is stable.
     */
    private fun openedScreens(app: Application, label: String = "Opened"): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().onEach { intent ->
            val extras = intent.extras?.let { bundle -> bundle.keySet().sorted().joinToString { "$it=${bundle.get(it)}" } }
            println(listOfNotNull(label, intent.component?.className ?: intent.action, intent.dataString, "{${extras.orEmpty()}}").joinToString(" "))
        }

    companion object {
        /**
         * Stays null when startApi could not start a server, so stopApi only stops a server this
         * class started.
         */
        private var api: BelvirexApiStub? = null

        /**
         * Runs once before the test, so the server is listening before the application starts
         * fetching its config.
         */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            // A stand-in already running on the port is used as it is.
            api = runCatching { BelvirexApiStub(URI(BuildConfig.PARSE_SERVER).port).start() }.getOrNull()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            // Nothing to stop when startApi found the port taken.
            api?.stop()
        }
    }
}
