/*
 * Builds one HTTP client from the factory when constructed and reuses it for every GET, joining
 * baseUrl and endpoint by plain concatenation.
 */
package co.belvirex.multiplatform.network

import co.touchlab.kermit.Logger
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse

/**
 * Calls the Belvirex API at [baseUrl], logging each request under [tag].
 */
class BelvirexClient(
    private val baseUrl: String,
    httpClientFactory: HttpClientFactory,
    private val logger: Logger,
    private val tag: String,
) : BelvirexClientInterface {

    private val httpClient = httpClientFactory.create()

    override suspend fun getClientHttpResponse(endpoint: String): HttpResponse {
        val url = baseUrl + endpoint
        logger.withTag(tag).d { "GET $url" }
        return httpClient.get(url)
    }
}
