package co.belvirex.multiplatform.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.gson.gson

class HttpClientFactory {
    /**
     * A client that reads JSON bodies with Gson.
     */
    fun create(): HttpClient = HttpClient(CIO) {
        // Without this, typed body() calls can't turn JSON into models.
        install(ContentNegotiation) { gson() }
    }
}
