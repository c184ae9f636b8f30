package co.belvirex.utilities.helpers

import android.content.Intent
import android.net.Uri
import java.net.URISyntaxException

object IntentProvider {

    /**
     * The intent an "intent://" url describes, or null when the url can't be read as one.
     */
    fun newIntentFromIntentScheme(url: String): Intent? = try {
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
    } catch (e: URISyntaxException) {
        // Only a syntax error gives null.
        null
    }

    /**
     * An intent to view [url] in whatever app handles it, such as the dialer for "tel:".
     */
    fun newViewIntent(url: String?): Intent? = url?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
}
