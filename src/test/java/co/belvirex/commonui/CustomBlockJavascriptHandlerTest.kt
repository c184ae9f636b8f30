/*
 * Checks CustomBlockJavascriptHandler, built with a block id, a Gson instance and a message
 * handler name. The first test covers the JavaScript strings it builds to call the page's bridge.
 * The others cover how it turns posted JSON messages into CustomBlockAction values.
 */
package co.belvirex.commonui

import co.belvirex.commondomain.customblock.CustomBlockAction
import co.belvirex.commonui.helpers.CustomBlockJavascriptHandler
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomBlockJavascriptHandlerTest {

    /**
     * The third argument is what appears as messageHandlerName in the load script.
     */
    private val handler = CustomBlockJavascriptHandler("block-1", Gson(), "BelvirexBridge")

    @Test
    fun buildsTheLoadNotifyAndRespondScripts() {
        assertEquals(
            "Belvirex.mobile.load({platform: \"android\", messageHandlerName: \"BelvirexBridge\", variables:{\"count\":2}})",
            handler.buildJavascriptLoadScript(mapOf("count" to 2))
        )
        // The entry's key "count" becomes the event name "count/updated", and the whole entry is
        // serialized as the payload object.
        assertEquals(
            "Belvirex.mobile.notify(\"count/updated\",{\"count\":3})",
            handler.buildJavascriptNotifyScript(mapOf("count" to 3).entries.first())
        )
        assertEquals("Belvirex.mobile.respond(\"7\",\"success\",{\"ok\":true})", handler.buildJavascriptRespondScript("7", "{\"ok\":true}"))
        assertEquals("Belvirex.mobile.respond(\"7\",\"error\",{\"ok\":true})", handler.buildJavascriptRespondScript("7", "{\"ok\":true}", error = true))
        // A null response is sent with "error" status and a JSON null payload, without error being
        // passed.
        assertEquals("Belvirex.mobile.respond(\"7\",\"error\",null)", handler.buildJavascriptRespondScript("7", null))
    }

    @Test
    fun turnsAnActionMessageIntoAnActionThatCarriesItsId() {
        // The message name selects the CustomBlockAction subclass, its id becomes messageId, and
        // fields of data such as hapticFeedback are carried over.
        val action = handler.convertPostMessageToAction(
            """{"id":"42","type":"Action","name":"WishlistCreate","data":{"hapticFeedback":true}}"""
        )

        assertTrue(action is CustomBlockAction.WishlistCreate)
        assertEquals("42", action?.messageId)
        assertEquals(true, action?.hapticFeedback)
    }

    @Test
    fun readsAMessageWithNullDataAndIgnoresOtherTypes() {
        // A null data object still yields the named action with its id.
        val action = handler.convertPostMessageToAction("""{"id":"9","type":"Action","name":"VaultKeys","data":null}""")
        assertTrue(action is CustomBlockAction.VaultKeys)
        assertEquals("9", action?.messageId)

        // Only "Action" messages are converted; any other type gives null even for a known name.
        assertNull(handler.convertPostMessageToAction("""{"id":"1","type":"Event","name":"VaultKeys","data":{}}"""))
    }
}
