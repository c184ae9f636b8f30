/*
 * Starts the wishlist screen by class name, with both view sources as extras, either of which may
 * be null. The new-task flag lets a non-activity Context start it.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities
import com.belvirex.tracker.events.WishlistHomeViewSource
import com.belvirex.tracker.events.WishlistViewSource

object WishlistNavigator {
    fun openWishlistActivity(
        context: Context,
        wishlistHomeViewSource: WishlistHomeViewSource?,
        wishlistViewSource: WishlistViewSource?
    ) {
        val intent = AddressableActivities.WISHLIST_ACTIVITY.getIntentFor(context.packageName).apply {
            // The two sources use separate keys, so a receiver can tell which one was set.
            putExtra("wishlistHomeViewSource", wishlistHomeViewSource)
            putExtra("wishlistViewSource", wishlistViewSource)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
