/*
 * Starts the product list screen by class name. It passes the view source, collection id or
 * handle, search info and query parameters as extras. Whatever the caller leaves out goes in as
 * null. Being a class, it needs an instance for each use, as WebViewActivity makes one.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commondomain.models.SearchInfo
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.utilities.models.QueryParameters
import com.belvirex.tracker.events.CollectionViewSource

class ProductsListNavigator {
    /**
     * Opens the products of a collection, by its id or handle, or the results of a search.
     */
    fun openProductsListActivity(
        context: Context,
        productViewSource: CollectionViewSource?,
        collectionId: String? = null,
        collectionHandle: String? = null,
        searchInfo: SearchInfo? = null,
        queryParameters: QueryParameters? = null
    ) {
        val intent = AddressableActivities.PRODUCTS_LIST_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("productViewSource", productViewSource)
            putExtra("collectionId", collectionId)
            putExtra("collectionHandle", collectionHandle)
            // SearchInfo is Parcelable, so it travels as a parcelable extra and must be read back
            // with the same type.
            putExtra("searchInfo", searchInfo)
            putExtra("queryParameters", queryParameters)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
