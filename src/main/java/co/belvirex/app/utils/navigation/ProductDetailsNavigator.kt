/*
 * Starts the product details screen by class name and puts the view source, id and handle in as
 * extras, any of which may be null. The new-task flag lets a non-activity Context call it.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities
import com.belvirex.tracker.events.ProductViewSource

object ProductDetailsNavigator {
    /**
     * Opens a product by its id or, for a link to the store, by its handle.
     */
    fun openProductDetails(
        context: Context,
        productViewSource: ProductViewSource?,
        productId: String? = null,
        productHandle: String? = null
    ) {
        val intent = AddressableActivities.PRODUCT_DETAILS_ACTIVITY.getIntentFor(context.packageName).apply {
            // A null value still stores its key, so the extra exists and holds null.
            putExtra("productViewSource", productViewSource)
            putExtra("productId", productId)
            putExtra("productHandle", productHandle)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
