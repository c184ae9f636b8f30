/*
 * Starts the subscriptions screen by class name, with no extras, in a new task so that any Context
 * can call it.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities

object SubscriptionsNavigator {
    fun openSubscriptionsActivity(context: Context) {
        val intent = AddressableActivities.SUBSCRIPTIONS_ACTIVITY.getIntentFor(context.packageName).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
