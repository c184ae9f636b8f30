package co.belvirex.multiplatform.services.appconfig

import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.network.HttpClientFactory
import co.belvirex.multiplatform.network.BelvirexClient
import co.belvirex.multiplatform.network.BelvirexClientInterface
import co.belvirex.multiplatform.utils.TAG
import co.touchlab.kermit.Logger
import io.ktor.client.call.body

/**
 * Fetches app configuration data from the Belvirex API.
 */
class AppConfigService(
    private val belvirexClient: BelvirexClientInterface,
    private val logger: Logger,
) {
    /**
     * Passes the shared Logger and the companion's TAG into the client so its log lines share this
     * service's tag.
     */
    constructor(baseUrl: String) : this(
        BelvirexClient(baseUrl, HttpClientFactory(), Logger, Companion.TAG),
        Logger
    )

    /**
     * Fetches the app configuration for the given app ID.
     *
     * @param appId The app identifier
     * @return [AppConfig] containing the app's configuration
     * @throws Exception if the HTTP request fails or response cannot be parsed
     */
    suspend fun fetchAppConfig(appId: String): AppConfig {
        // The endpoint is relative, so the client's base URL supplies the host; for app ID "abc"
        // the path is "v2/app-config/abc".
        val endpoint = getAppConfigEndpoint(appId)
        val response = belvirexClient.getClientHttpResponse(endpoint)

        // Throw any exceptions if the response is not what we expect
        if (response.status.value !in 200..299) {
            val errMessage = "Error response code: ${response.status.value}"
            logger.withTag(TAG).e(errMessage)
            throw Exception(errMessage)
        }

        try {
            return response.body<AppConfig>()
        } catch (e: Exception) {
            // Logged here and rethrown unchanged, so callers still see the original parse failure
            // type.
            logger.withTag(TAG).e("Failed to parse response", e)
            throw e
        }
    }

    private fun getAppConfigEndpoint(appId: String): String {
        return "$ENDPOINT_PREFIX$appId"
    }

    companion object {
        const val ENDPOINT_PREFIX = "v2/app-config/"
    }
}
