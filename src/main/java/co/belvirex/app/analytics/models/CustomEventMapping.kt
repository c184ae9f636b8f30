package co.belvirex.app.analytics.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The name an integration sends in place of one of the app's analytics events.
 */
data class CustomEventMapping(@Expose @SerializedName("name") val name: String? = null)
