// Stand-in for the Belvirex API, which can't be had here: it serves GET v2/app-config/{appId} with
// the app config kept in stubs/belvirex-api/app-config/{appId}.json, and 404 for an app it has no
// file for. main() runs it on the port that BuildConfig.PARSE_SERVER names.
package co.belvirex.stubs

import co.belvirex.app.BuildConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

class BelvirexApiStub(port: Int = 0, private val configDir: File = File("stubs/belvirex-api/app-config")) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext(APP_CONFIG_PATH) { exchange ->
            val appId = exchange.requestURI.path.removePrefix(APP_CONFIG_PATH)
            val config = File(configDir, "$appId.json").takeIf { exchange.requestMethod == "GET" && '/' !in appId && it.isFile }
            val body = config?.readBytes() ?: "{\"error\":\"No app config for $appId\"}".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (config != null) 200 else 404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    val port: Int get() = server.address.port

    fun start(): BelvirexApiStub = apply { server.start() }

    fun stop() = server.stop(0)

    private companion object {
        const val APP_CONFIG_PATH = "/v2/app-config/"
    }
}

fun main() {
    val stub = BelvirexApiStub(URI(BuildConfig.PARSE_SERVER).port).start()
    println("Belvirex API stand-in listening on http://localhost:${stub.port}/")
}
