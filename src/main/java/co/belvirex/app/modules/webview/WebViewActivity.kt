/*
 * Hosts a WebView for the url in the URL extra and lets WebViewViewModel drive it. The
 * WebViewClient forwards page start, page finish and link clicks to the view model. The activity
 * observes the view model's LiveData to show progress, load urls with headers, start intents,
 * finish, or open the native product, collection and collections screens. Because it extends a
 * plain Activity, it runs its own LifecycleRegistry so that those observers follow its lifecycle.
 * initialRequest runs last, once the client and every observer are in place.
 */
package co.belvirex.app.modules.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import co.belvirex.app.R
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.navigation.ProductsListNavigator
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.multiplatform.models.appconfig.Destination
import com.belvirex.tracker.events.CollectionViewSource
import com.belvirex.tracker.events.ProductViewSource

/**
 * Shows the web page of the [URL] extra; links to other apps and to the store's pages leave it.
 */
class WebViewActivity : Activity(), LifecycleOwner {

    /**
     * A plain Activity has no lifecycle of its own, so the overrides below move this registry
     * through each event; LiveData observers receive values only while it is at least STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * A plain object owned by this activity, so a recreated activity gets a new view model.
     */
    private val viewModel by lazy { WebViewViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        setContentView(R.layout.activity_web_view)
        val webView = requireViewById<WebView>(R.id.webView)
        val progressBar = requireViewById<ProgressBar>(R.id.progressBar)

        webView.webViewClient = object : WebViewClient() {
            // Page start and finish go to the view model, and their effect comes back only through
            // the observers below.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) = viewModel.onPageStarted()

            override fun onPageFinished(view: WebView?, url: String?) = viewModel.onPageFinished()

            // True cancels the WebView's own load of the clicked url, and false lets it load. Only
            // the url string is passed, so nothing else in the request affects the choice.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean =
                viewModel.shouldOverrideUrlForAdditionalDomain(request.url.toString())
        }

        // The bar is shown while loading is true and removed from the layout (GONE) otherwise.
        viewModel.loadingLiveData.observe(this) { progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Splits the value into a url and a header map for WebView.loadUrl(url, headers).
        viewModel.loadUrlWithHeadersLiveData.observe(this) { (url, headers) -> webView.loadUrl(url, headers) }
        // A null intent is ignored.
        viewModel.intentLiveData.observe(this) { intent: Intent? -> intent?.let { startActivity(it) } }
        // Any emission finishes the activity; its value is ignored.
        viewModel.finishActivityLiveData.observe(this) { _: Unit? -> finish() }
        // A store product handle opens the native product screen with webview as the view source
        // and no product id.
        viewModel.additionalDomainProductHandleLiveData.observe(this) { handle: String? ->
            handle?.let { ProductDetailsNavigator.openProductDetails(this, ProductViewSource.webview, productHandle = it) }
        }
        // A collection handle opens the native product list in the same way.
        viewModel.additionalDomainCollectionHandleLiveData.observe(this) { handle: String? ->
            handle?.let { ProductsListNavigator().openProductsListActivity(this, CollectionViewSource.webview, collectionHandle = it) }
        }
        // A bare collections link goes through GenericNavigator as the internal "collections"
        // route with empty query params.
        viewModel.additionalDomainCollectionsLiveData.observe(this) { _: Unit? ->
            GenericNavigator.navigateToDestination(this, Destination(Destination.Type.INTERNAL, COLLECTIONS_ROUTE), WebViewQueryParams())
        }

        // A missing extra reaches the view model as null, and no extra headers are sent.
        viewModel.initialRequest(intent.getStringExtra(URL), emptyMap())
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        // The lifecycle moves down before the super call, so observers go inactive before the
        // activity pauses.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    companion object {
        /**
         * WebViewNavigator puts the url under this key.
         */
        const val URL = "url"
        private const val COLLECTIONS_ROUTE = "collections"
    }
}
