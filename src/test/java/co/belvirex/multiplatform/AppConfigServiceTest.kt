/*
 * Runs AppConfigService against a local HTTP server started on a free port and serving app config
 * JSON files. JUnit builds a new instance for each test, so each test gets its own server, which
 * @After stops.
 */
package co.belvirex.multiplatform

import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.multiplatform.models.pages.PageDataType
import co.belvirex.multiplatform.services.appconfig.AppConfigService
import co.belvirex.stubs.BelvirexApiStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AppConfigServiceTest {

    private val api = BelvirexApiStub().start()
    private val service = AppConfigService("http://localhost:${api.port}/")

    @After
    fun stopApi() = api.stop()

    @Test
    fun fetchesTheAppConfigFromTheApi() = runBlocking {
        // fetchAppConfig suspends, so it runs under runBlocking; the id must have a config file on
        // the server to get a 200 answer.
        val appConfig = service.fetchAppConfig("tIEGkMFIxm")

        assertEquals(true, appConfig.featureFlags?.isCartOverrideEnabled)
        assertEquals(Destination.Type.INTERNAL, appConfig.corePageOverrides?.cart?.destination?.type)
        assertEquals(PageDataType.PhoenixMultiPage, appConfig.corePageOverrides?.search?.pageType)
    }

    @Test
    fun throwsForAnAppTheApiDoesNotKnow() {
        // The server's 404 reaches the caller as an Exception whose message carries the response
        // code.
        val error = assertThrows(Exception::class.java) { runBlocking { service.fetchAppConfig("unknown") } }

        assertEquals("Error response code: 404", error.message)
    }
}
