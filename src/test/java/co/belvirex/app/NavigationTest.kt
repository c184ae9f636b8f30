/*
 * Checks where the app's navigators send a shopper by calling them on the Robolectric application
 * and reading back each Intent they start from the shadow's started-activity queue. Each read
 * takes the intent off that queue, so each navigate call is followed by its own read before the
 * next call, or a later assertion would see an earlier intent. Override pages come from
 * AppConfigRepository.appConfigLiveData, which is shared static state. Tests that need overrides
 * set it to an AppConfig, and the @After hook puts it back to null so other tests see no
 * overrides.
 */
package co.belvirex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import co.belvirex.app.utils.navigation.CartNavigator
import co.belvirex.app.utils.navigation.GenericNavigator
import co.belvirex.app.utils.navigation.SearchNavigator
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.utils.sealeds.PhotoSearchData
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.models.appconfig.CorePageOverrides
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.multiplatform.models.appconfig.FeatureFlags
import co.belvirex.multiplatform.models.pages.PageResponse
import co.belvirex.utilities.models.QueryParameters
import com.belvirex.tracker.events.ProductViewSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Defaults to an INTERNAL destination with no extra query parameters; url is nullable so the
     * no-destination case can be driven through the same helper.
     */
    private fun navigate(url: String?, type: Destination.Type = Destination.Type.INTERNAL, params: QueryParameters = QueryParameters(emptyList())) =
        GenericNavigator.navigateToDestination(app, Destination(type, url), WebViewQueryParams(params))

    /**
     * nextStartedActivity removes the intent it returns, so consecutive calls walk the queue in
     * start order; with the declared non-null Intent type an empty queue fails here at once rather
     * than in a later assertion.
     */
    private fun startedIntent(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Compares screens by simple class name, e.g.
     * "co.belvirex.app.productdetails.ProductDetailsActivity" becomes "ProductDetailsActivity";
     * gives null for an intent with no component.
     */
    private fun screen(intent: Intent) = intent.component?.className?.substringAfterLast('.')

    /**
     * Both override feature flags are on, so whether a cart or search override applies depends
     * only on whether its url is given; a null url leaves that page unset.
     */
    private fun overrides(cartUrl: String? = null, searchUrl: String? = null) = AppConfig(
        featureFlags = FeatureFlags(isCartOverrideEnabled = true, isSearchOverrideEnabled = true),
        corePageOverrides = CorePageOverrides(
            cart = cartUrl?.let { PageResponse(Destination(Destination.Type.INTERNAL, it)) },
            search = searchUrl?.let { PageResponse(Destination(Destination.Type.INTERNAL, it)) },
        )
    )

    @After
    fun clearConfig() {
        // Clears the shared config so overrides set in one test can't redirect routes in the next.
        AppConfigRepository.appConfigLiveData.value = null
    }

    @Test
    fun opensWebAndStoreRoutesOnTheirScreens() {
        // A WEB destination is handed to the web view screen with the url unchanged in the "url"
        // extra.
        navigate("https://shop.example/pages/about", Destination.Type.WEB)
        startedIntent().let {
            assertEquals("WebViewActivity", screen(it))
            assertEquals("https://shop.example/pages/about", it.getStringExtra("url"))
        }

        // A full store url whose path is home lands on the main screen's dashboard, with the
        // tabIndex query value carried on as the string "2".
        navigate("https://shop.example/home?tabIndex=2")
        startedIntent().let {
            assertEquals("MainActivity", screen(it))
            assertEquals("dashboard", it.getStringExtra("destination_page"))
            assertEquals("2", it.getStringExtra("tabIndex"))
        }

        // The bare id 12 from the query is expected as a full product global id, not as the plain
        // number, and the source is marked as webview.
        navigate("products?id=12")
        startedIntent().let {
            assertEquals("ProductDetailsActivity", screen(it))
            assertEquals("gid://shopify/Product/12", it.getStringExtra("productId"))
            assertEquals(ProductViewSource.webview, it.getSerializableExtra("productViewSource"))
        }

        // The id becomes collectionId, while the whole query, id included, is also passed on as
        // queryParameters in url order.
        navigate("collections?id=5&sort=price")
        startedIntent().let {
            assertEquals("ProductsListActivity", screen(it))
            assertEquals("5", it.getStringExtra("collectionId"))
            assertEquals(
                listOf("id" to listOf("5"), "sort" to listOf("price")),
                it.getParcelableExtra("queryParameters", QueryParameters::class.java)?.params
            )
        }

        // searchQuery is taken out into SearchInfo and left out of queryParameters, so only sort
        // remains there.
        navigate("searchResults?searchQuery=shoes&sort=price")
        startedIntent().let {
            assertEquals("ProductsListActivity", screen(it))
            assertEquals(SearchInfo("shoes"), it.getParcelableExtra("searchInfo", SearchInfo::class.java))
            assertEquals(listOf("sort" to listOf("price")), it.getParcelableExtra("queryParameters", QueryParameters::class.java)?.params)
        }

        // With no search override configured, the search route is passed on unchanged, query
        // included, in the "destination" extra.
        navigate("search?q=red")
        assertEquals("search?q=red", startedIntent().getStringExtra("destination"))

        navigate("wishlist")
        assertEquals("WishlistActivity", screen(startedIntent()))

        // A null url starts nothing; the queue is read directly here because startedIntent would
        // fail on the null.
        navigate(null)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun sendsSignedOutShoppersToTheirAccountForCustomerRoutes() {
        // With no "userToken" in the default shared preferences, a customer route is sent to the
        // account page on the generic screen.
        navigate("subscriptions")
        startedIntent().let {
            assertEquals("GenericActivity", screen(it))
            assertEquals("account", it.getStringExtra("destination"))
        }

        // commit() writes synchronously, so the token is in place before the next navigate reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userToken", "token").commit()
        navigate("subscriptions")
        assertEquals("SubscriptionsActivity", screen(startedIntent()))
    }

    @Test
    fun opensOtherRoutesWithTheirQueryParametersOnTheGenericScreen() {
        // The url's own query (color=red) and the caller's params (ref=push) end up merged on one
        // destination, whose path keeps "pages/sale" without the host.
        navigate("https://shop.example/pages/sale?color=red", params = QueryParameters(listOf("ref" to listOf("push"))))

        startedIntent().let {
            assertEquals("GenericActivity", screen(it))
            val destination = Uri.parse(it.getStringExtra("destination"))
            assertEquals("pages/sale", destination.path)
            assertEquals("red", destination.getQueryParameter("color"))
            assertEquals("push", destination.getQueryParameter("ref"))
        }
    }

    @Test
    fun opensTheCartOrItsOverridePage() {
        // The cart is opened from a real Activity here, so its started intent is read from that
        // activity's shadow, not the application's.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CartNavigator.openCartFromSource(activity, null, cartViewSourceId = "42")
        shadowOf(activity).nextStartedActivity.let {
            assertEquals("CartActivity", screen(it))
            assertEquals("42", it.getStringExtra("Cart View Source Id"))
        }

        // With a cart override, the cart route opens the override page: its own layout=compact and
        // the caller's ref=bag are both on the destination.
        AppConfigRepository.appConfigLiveData.value = overrides(cartUrl = "https://shop.example/pages/cart-page?layout=compact")
        CartNavigator.openCartFromSource(app, null, queryParameters = QueryParameters(listOf("ref" to listOf("bag"))))
        val destination = Uri.parse(startedIntent().getStringExtra("destination"))
        assertEquals("pages/cart-page", destination.path)
        assertEquals(listOf("compact", "bag"), listOf("layout", "ref").map { destination.getQueryParameter(it) })
    }

    @Test
    fun opensTheSearchOverridePageWithTheSearchTerms() {
        // Only a search override is set; the cart override stays unset.
        AppConfigRepository.appConfigLiveData.value = overrides(searchUrl = "https://shop.example/pages/finder")

        navigate("search?q=red")

        // The override page's path replaces the route while the search terms are kept:
        // "search?q=red" becomes "pages/finder?q=red".
        assertEquals("pages/finder?q=red", startedIntent().getStringExtra("destination"))
    }

    @Test
    fun opensPhotoSearchResultsFromAnActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The photo data is a Parcelable, so the check below compares it after it has passed
        // through the intent extras.
        val photo = PhotoSearchData.Image(Uri.parse("content://photos/1"))

        SearchNavigator().openPhotoSearchResults(activity, photo, ProductViewSource.webview)

        shadowOf(activity).nextStartedActivity.let {
            assertEquals("PhotoSearchResultsActivity", screen(it))
            assertEquals(photo, it.getParcelableExtra("photoSearchData", PhotoSearchData::class.java))
        }
    }
}
