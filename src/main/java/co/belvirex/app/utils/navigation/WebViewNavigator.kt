/*
 * Opens WebViewActivity through its addressable class name and passes the url under
 * WebViewActivity.URL, the key that activity reads in onCreate for its first request.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.app.modules.webview.WebViewActivity
import co.belvirex.commonui.enums.AddressableActivities

object WebViewNavigator {
    fun openWebViewActivity(context: Context, url: String) {
        val intent = AddressableActivities.WEB_VIEW_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra(WebViewActivity.URL, url)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
