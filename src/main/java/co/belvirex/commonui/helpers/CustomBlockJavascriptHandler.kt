/*
 * Builds the JavaScript strings sent to a custom block's page and turns messages posted by that
 * page into CustomBlockAction objects, using Gson in both directions. The load, notify and respond
 * scripts call functions in the Belvirex.mobile namespace and are logged before being returned.
 * Incoming text is parsed as a PostMessage envelope, and only Action messages yield an action.
 */
package co.belvirex.commonui.helpers

import co.belvirex.commondomain.customblock.CustomBlockAction
import co.belvirex.commondomain.customblock.MessageName
import co.belvirex.commondomain.customblock.MessageType
import co.belvirex.commondomain.customblock.PostMessage
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.isNotNull
import com.google.gson.Gson
import com.google.gson.JsonObject

class CustomBlockJavascriptHandler(
    private val blockId: String,
    private val gson: Gson,
    private val javascriptInterfaceClassName: String,
    private val logger: LogHelperInterface = LogHelper
) {

    fun buildJavascriptLoadScript(variables: Map<String, Any?>): String {
        val variablesString = gson.toJson(variables)
        // The variables map is inlined as a JSON object literal. For example, {"a":1} gives
        // Belvirex.mobile.load({platform: "android", messageHandlerName: "<name>",
        // variables:{"a":1}}).
        return "$NAMESPACE.load({platform: \"android\", messageHandlerName: \"$javascriptInterfaceClassName\", variables:$variablesString})".also {
            logger.logDebug(with(LogHelper) { this@CustomBlockJavascriptHandler.TAG }, "$blockId $it")
        }
    }

    fun buildJavascriptNotifyScript(entry: Map.Entry<String, Any?>): String {
        val notifyVar = HashMap<String, Any?>()
        notifyVar[entry.key] = entry.value

        val notifyVarString = gson.toJson(notifyVar)
        // For key "cart" with value 3 the script is
        // Belvirex.mobile.notify("cart/updated",{"cart":3}).
        return "$NAMESPACE.notify(\"${entry.key}/updated\",$notifyVarString)".also {
            logger.logDebug(with(LogHelper) { this@CustomBlockJavascriptHandler.TAG }, "$blockId $it")
        }
    }

    fun buildJavascriptRespondScript(messageId: String, data: String?, error: Boolean = false): String {
        // data is inserted raw, not quoted, so it must already be a JavaScript value. For example,
        // messageId "7" with data {"ok":true} gives respond("7","success",{"ok":true}). Null data
        // or error=true takes the error branch, and null data prints as null.
        if (data.isNotNull() && !error) {
            "$NAMESPACE.respond(\"$messageId\",\"$SUCCESS\",$data)".also {
                logger.logDebug(with(LogHelper) { this@CustomBlockJavascriptHandler.TAG }, "$messageId $it")
                return it
            }
        } else {
            "$NAMESPACE.respond(\"$messageId\",\"$ERROR\",$data)".also {
                logger.logDebug(with(LogHelper) { this@CustomBlockJavascriptHandler.TAG }, "$messageId $it")
                return it
            }
        }
    }

    fun convertPostMessageToAction(message: String): CustomBlockAction? {
        // Dropping a null data field leaves data absent, so the empty JsonObject fallback below is
        // used instead.
        val parseMessage = message.replace(",\"data\":null", "")
        // Throws if Gson returns null for the message, for example on empty input.
        val messageObject = gson.fromJson(parseMessage, PostMessage::class.java)!!
        if (messageObject.type != MessageType.Action) return null

        // The listed names are cast with as?, which gives null when the parsed object isn't a
        // CustomBlockAction, and they take the envelope id as messageId. Every other name is
        // parsed straight into its dataType with no messageId set. Both paths throw on a null
        // name.
        return when (messageObject.name) {
            MessageName.AnalyticsTrack,
            MessageName.OpenAuthenticationFlow,
            MessageName.VaultClear,
            MessageName.VaultGet,
            MessageName.VaultInitialize,
            MessageName.VaultKeys,
            MessageName.VaultObserve,
            MessageName.VaultRemove,
            MessageName.VaultSet,
            MessageName.WishlistCreate,
            MessageName.WishlistItemAdd,
            MessageName.WishlistItemRemove,
            MessageName.LoginMultipass,
            MessageName.LoginStorefront,
            MessageName.Logout,
            MessageName.CustomerIdentity,
            MessageName.WishlistsGet -> {
                val action = gson.fromJson<Any>(
                    messageObject.data ?: JsonObject(),
                    messageObject.name!!.dataType
                ) as? CustomBlockAction

                action?.apply {
                    this.messageId = messageObject.id
                    hapticFeedback = action.hapticFeedback
                }
            }
            else -> gson.fromJson<CustomBlockAction>(
                messageObject.data ?: JsonObject(),
                messageObject.name!!.dataType
            )
        }
    }

    companion object {
        private const val NAMESPACE = "Belvirex.mobile"
        private const val SUCCESS = "success"
        private const val ERROR = "error"

        data class ErrorMessage(val type: String, val message: String)
    }
}
