package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.commonui.enums.AddressableActivities

object MainNavigator {
    /**
     * Each entry of [extras] goes into the intent as a string extra.
     */
    fun openMainActivity(context: Context, extras: HashMap<String, String?>) {
        val intent = AddressableActivities.MAIN_ACTIVITY.getIntentFor(context.packageName).apply {
            // A null value is still stored under its key, so the key is present but reads back
            // null.
            extras.forEach { (key, value) -> putExtra(key, value) }
            // Assigning flags replaces any flags the intent already had.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
