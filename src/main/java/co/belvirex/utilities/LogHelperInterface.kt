/*
 * Debug logging contract; LogHelper implements it with Android's Log.d.
 */
package co.belvirex.utilities

interface LogHelperInterface {
    fun logDebug(tag: String, message: String)
}
