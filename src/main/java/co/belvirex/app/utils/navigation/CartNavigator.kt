/*
 * Opens the cart, either at a redirect route when one is configured for the "cart" page or at the
 * cart activity otherwise. With a redirect, the request is handed to GenericNavigator as an
 * internal destination carrying the redirect URL's own query parameters followed by any the caller
 * passed. The cart view source, id and title are used only on the activity path, where they become
 * intent extras before the activity is started from the given context.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent

import co.belvirex.app.utils.helpers.OverridePageHelper
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.utilities.extensions.kotlin.strings.toUrl
import co.belvirex.utilities.extensions.kotlin.strings.toQueryParameters
import co.belvirex.utilities.models.QueryParameters

import com.belvirex.tracker.events.CartViewSource

object CartNavigator {
    fun openCartFromSource(
        context: Context,
        cartViewSource: CartViewSource?,
        cartViewSourceId: String? = null,
        cartViewSourceTitle: String? = null,
        queryParameters: QueryParameters? = null
    ) {
        val overrideRoute = OverridePageHelper.redirectPageUrl("cart")
        if (overrideRoute != null) {
            // The two parameter lists are concatenated rather than merged, e.g. a redirect
            // "cart?x=1" plus caller params [y=2] yields [x=1, y=2], and a key present in both
            // appears twice.
            GenericNavigator.navigateToDestination(
                context = context,
                destination = Destination(
                    type = Destination.Type.INTERNAL,
                    url = overrideRoute
                ),
                webViewQueryParams = WebViewQueryParams(
                    queryParameters = QueryParameters(
                        params = overrideRoute.toUrl().toQueryParameters().params + (queryParameters?.params ?: emptyList())
                    )
                )
            )
        } else {
            val intent = getCartActivityIntent(context.packageName).apply {
                // The source extra is always written, but the id and title extras are added only
                // when non-null, so the receiving screen must cope with them being absent.
                putExtra("Cart View Source", cartViewSource)

                cartViewSourceId?.run {
                    putExtra("Cart View Source Id", this)
                }

                cartViewSourceTitle?.run {
                    putExtra("Cart View Source Title", this)
                }
            }
            // Unlike GenericNavigator.openNavRoute, no FLAG_ACTIVITY_NEW_TASK is set on this
            // intent.
            context.startActivity(intent)
        }
    }

    private fun getCartActivityIntent(packageName: String): Intent {
        return AddressableActivities.CART_ACTIVITY.getIntentFor(packageName)
    }
}
