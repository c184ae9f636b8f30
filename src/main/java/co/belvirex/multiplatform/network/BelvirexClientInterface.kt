package co.belvirex.multiplatform.network

import io.ktor.client.statement.HttpResponse

/**
 * Returns the raw response; status and body are left to callers.
 */
interface BelvirexClientInterface {
    /**
     * Sends a GET for [endpoint], a path relative to the client's base URL.
     */
    suspend fun getClientHttpResponse(endpoint: String): HttpResponse
}
