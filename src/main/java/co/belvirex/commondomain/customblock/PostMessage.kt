package co.belvirex.commondomain.customblock

import com.google.gson.JsonObject

/**
 * A message that a custom block's script posts to the app.
 */
data class PostMessage(
    val id: String? = null,
    val type: MessageType? = null,
    val name: MessageName? = null,
    val data: JsonObject? = null
)
