package co.belvirex.commondomain.utils

import android.util.Log
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.multiplatform.utils.TAG as classTag

/**
 * Its TAG uses the shared one, so a companion object logs under its outer class.
 */
object LogHelper : LogHelperInterface {

    /**
     * The simple name of the receiver's class, to tag its log lines.
     */
    val Any.TAG: String
        get() = classTag

    /**
     * Always writes at debug level.
     */
    override fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
