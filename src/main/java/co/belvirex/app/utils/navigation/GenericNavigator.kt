/*
 * Turns a configured Destination into a screen launch. WEB destinations open their URL in a web
 * view. All others are converted to a route string by DestinationProcessor and dispatched on the
 * route's first path segment, with home, products, collections, search and searchResults going to
 * dedicated navigators. Routes not caught there pass through RestrictedDestinationCoordinator,
 * whose result selects the wishlist, subscriptions or loyalty screens. Anything else opens the
 * generic activity with merged query parameters in its destination extra. The object keeps no
 * state between calls, and every helper runs only from navigateToDestination.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri

import co.belvirex.commondomain.interfaces.GenericNavigatorInterface
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commondomain.models.customnotifications.DestinationPage
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.commondomain.utils.DestinationProcessor
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.datamodel.helpers.RawIdHelper
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.utilities.extensions.kotlin.strings.appendParams
import co.belvirex.utilities.extensions.kotlin.strings.createRoute
import co.belvirex.utilities.extensions.kotlin.strings.toQueryParameters
import co.belvirex.utilities.extensions.kotlin.strings.toUrl
import co.belvirex.utilities.models.QueryParameters

import com.belvirex.tracker.events.CollectionViewSource
import com.belvirex.tracker.events.ProductViewSource
import com.belvirex.tracker.events.WishlistHomeViewSource
import com.belvirex.tracker.events.WishlistViewSource

import io.ktor.http.fullPath

object GenericNavigator : GenericNavigatorInterface {
    override fun navigateToDestination(
        context: Context,
        destination: Destination,
        webViewQueryParams: WebViewQueryParams
    ) {
        // A WEB destination with a null url does nothing.
        if (destination.type == Destination.Type.WEB) {
            destination.url?.run {
                WebViewNavigator.openWebViewActivity(context, this)
            }
        } else {
            // If no route can be built, nothing is opened.
            val route = DestinationProcessor(destination)
                .toRoute() ?: return
            val routeUri = Uri.parse(route)

            // Each check reads the first path segment, so the route must have at least one; e.g.
            // "products?id=5" parses to segments [products].
            if (
                routeUri.pathSegments[0] == "home"
            ) {
                openHomeRoute(context, route)
                return
            }
            // Routes missing their required query parameter fall through to the generic handling below.
            if (
                routeUri.pathSegments[0] == "products"
            ) {
                // The return inside run is a non-local return from navigateToDestination, so a
                // matched route skips every later check.
                routeUri.getQueryParameter("id")
                    ?.run {
                        openProductsRoute(context, this)
                        return
                    }
            }
            if (
                routeUri.pathSegments[0] == "collections"
            ) {
                routeUri.getQueryParameter("id")
                    ?.run {
                        // The full query parameter list, including id itself, is forwarded to the
                        // product list.
                        openCollectionsRoute(
                            context = context,
                            collectionRawId = this,
                            queryParams = route.toUrl().toQueryParameters()
                        )
                        return
                    }
            }
            if (
                routeUri.pathSegments[0] == "search"
            ) {
                openSearchRoute(context, route)
                return
            }
            if (
                routeUri.pathSegments[0] == "searchResults"
            ) {
                routeUri.getQueryParameter("searchQuery")
                    ?.run {
                        // searchQuery is removed because it already travels in SearchInfo; e.g.
                        // "searchResults?searchQuery=shoes&sort=price" gives SearchInfo("shoes")
                        // and parameters [sort=price].
                        openSearchResultsRoute(
                            context = context,
                            searchInfo = SearchInfo(searchQuery = this),
                            queryParameters = route
                                .toUrl()
                                .toQueryParameters()
                                .remove("searchQuery")
                        )
                        return
                    }
            }

            // The result is compared below against bare names, so only an exact "wishlist",
            // "subscriptions" or similar string matches; a value carrying a query string falls to
            // the else branch.
            val afterRestrictedDestinationCheckRoute = RestrictedDestinationCoordinator.redirectUnauthenticatedUsers(from = route)

            when (afterRestrictedDestinationCheckRoute) {
                "wishlist", "wishlists" -> {
                    WishlistNavigator.openWishlistActivity(
                        context,
                        WishlistHomeViewSource.navigation,
                        WishlistViewSource.navigation
                    )
                }
                "subscriptions" -> {
                    SubscriptionsNavigator.openSubscriptionsActivity(context)
                }
                "loyalty" -> {
                    LoyaltyNavigator.openLoyaltyActivity(context)
                }
                else -> {
                    openNavRoute(
                        context,
                        afterRestrictedDestinationCheckRoute,
                        QueryParameters(
                            webViewQueryParams
                                .asMap()
                                .map {
                                    // Each web view parameter becomes a single-value entry, and
                                    // the original route's own parameters follow it; e.g. {a=1}
                                    // with route "x?b=2" gives [a=[1], b=[2]].
                                    it.key to listOf(it.value)
                                } + route.toUrl().toQueryParameters().params
                        )
                    )
                }
            }
        }
    }

    private fun openNavRoute(
        context: Context,
        navRoute: String,
        queryParameters: QueryParameters
    ) {
        // With no parameters the route is passed unchanged; otherwise the parameters are appended,
        // and the leading slash of the resulting path, as in "/account?a=1", is trimmed to give
        // "account?a=1".
        val destination: String = if (queryParameters.params.isEmpty()) {
            navRoute
        } else {
            navRoute.createRoute()
                .appendParams(
                    queryParameters
                )
                .fullPath
                .trimStart('/')
        }

        AddressableActivities.GENERIC_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("destination", destination)
            // Assigning flags replaces any flags already on the intent, and NEW_TASK lets the
            // launch proceed from a context that is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.run {
            context.startActivity(this)
        }
    }

    private fun openHomeRoute(
        context: Context,
        route: String
    ) {
        // tabIndex is null when the route lacks that parameter, and the null is still placed in
        // the extras map.
        val uri = Uri.parse(route)
        MainNavigator.openMainActivity(
            context = context,
            extras = hashMapOf(
                "destination_page" to DestinationPage.DASHBOARD.pathName,
                "tabIndex" to uri.getQueryParameter("tabIndex")
            )
        )
    }

    private fun openProductsRoute(
        context: Context,
        productRawId: String
    ) {
        // The raw id from the query string is converted by RawIdHelper before the product screen
        // is opened.
        ProductDetailsNavigator.openProductDetails(
            context = context,
            productViewSource = ProductViewSource.webview,
            productId = RawIdHelper.toProductId(productRawId)
        )
    }

    private fun openCollectionsRoute(
        context: Context,
        collectionRawId: String,
        queryParams: QueryParameters
    ) {
        // A new ProductsListNavigator is created on each call, and collections are reported with
        // the web view source.
        ProductsListNavigator()
            .openProductsListActivity(
                context = context,
                productViewSource = CollectionViewSource.webview,
                collectionId = collectionRawId,
                queryParameters = queryParams
            )
    }

    private fun openSearchRoute(
        context: Context,
        route: String
    ) {
        // The whole route, including its query string, is passed on for the search screen to
        // interpret.
        SearchNavigator()
            .openSearch(
                context = context,
                route = route
            )
    }

    private fun openSearchResultsRoute(
        context: Context,
        searchInfo: SearchInfo,
        queryParameters: QueryParameters
    ) {
        // Search results reuse the product list screen and the same collection web view source as
        // collection routes.
        ProductsListNavigator()
            .openProductsListActivity(
                context = context,
                productViewSource = CollectionViewSource.webview,
                searchInfo = searchInfo,
                queryParameters = queryParameters
            )
    }
}
