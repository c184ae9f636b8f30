/*
 * Holds one Braze integration's settings as a Gson-mapped data class under the shared Integration
 * type, with each JSON key set by SerializedName.
 */
package co.belvirex.app.models.settings.integrations.braze

import co.belvirex.app.analytics.models.CustomEventMapping
import co.belvirex.commondomain.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a missing
 * key leaves null or an empty eventMapping.
 */
data class BrazeIntegration(@Expose @SerializedName("namespace") val namespace: String? = null,
							@Expose @SerializedName("customExternalID") var customExternalID: Boolean? = null,
							@Expose @SerializedName("restAPIKey") var restApiKey: String? = null,
							@Expose @SerializedName("androidAPIKey") var androidApiKey: String? = null,
							@Expose @SerializedName("endpoint") var endpoint: String? = null,
							@Expose @SerializedName("eventMapping") var eventMapping: Map<String, CustomEventMapping> = emptyMap(),
) : Integration()
