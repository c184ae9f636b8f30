package co.belvirex.commonui.enums

import android.content.Intent

/**
 * Activities of the feature modules, addressed by class name, since the app module can't see
 * their classes.
 */
enum class AddressableActivities(val pathToClass: String) {
    /**
     * Each string must stay the exact class name of its activity. A class rename isn't caught at
     * compile time, and the intent then names no existing activity.
     */
    MAIN_ACTIVITY("co.belvirex.app.dashboard.MainActivity"),
    GENERIC_ACTIVITY("co.belvirex.app.blockspage.GenericActivity"),
    CART_ACTIVITY("co.belvirex.app.cart.CartActivity"),
    PRODUCT_DETAILS_ACTIVITY("co.belvirex.app.productdetails.ProductDetailsActivity"),
    PRODUCTS_LIST_ACTIVITY("co.belvirex.app.collectionlist.ProductsListActivity"),
    PHOTO_SEARCH_RESULTS_ACTIVITY("co.belvirex.app.collectionlist.PhotoSearchResultsActivity"),
    WISHLIST_ACTIVITY("co.belvirex.app.wishlists.WishlistActivity"),
    SUBSCRIPTIONS_ACTIVITY("co.belvirex.app.subscriptions.SubscriptionsActivity"),
    LOYALTY_ACTIVITY("co.belvirex.app.loyalty.LoyaltyActivity"),
    WEB_VIEW_ACTIVITY("co.belvirex.app.modules.webview.WebViewActivity");

    /**
     * The explicit intent for this activity in the app of [packageName].
     */
    fun getIntentFor(packageName: String): Intent = Intent().setClassName(packageName, pathToClass)
}
