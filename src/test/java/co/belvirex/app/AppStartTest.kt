/*
 * Robolectric tests that run the real application against a local API server on PARSE_SERVER's
 * port and check what the config load leaves in AppConfigRepository. The server starts once, in
 * @BeforeClass, before any test's application runs onCreate.
 */
package co.belvirex.app

import android.os.Looper
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.services.appconfig.AppConfigService
import co.belvirex.stubs.BelvirexApiStub
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationLoadsTheAppConfigFromTheApi() {
        val repository = BelvirexBaseApplication.instance.repositoryComponent.appConfigRepository

        // Passes only if the config served for BuildConfig.APP_ID has the search override flag set
        // to true.
        assertEquals(true, awaitAppConfigLoad(repository)?.featureFlags?.isSearchOverrideEnabled)
    }

    @Test
    fun aFailedFetchLeavesNoConfig() {
        // Waits out the load that onCreate started, so it cannot post a config after the value is
        // cleared below.
        awaitAppConfigLoad(AppConfigRepository)
        AppConfigRepository.appConfigLiveData.value = null

        // Whether the fetch for this id throws or returns null, the value ends up null.
        runBlocking { AppConfigRepository.loadAppConfig(appConfigService = AppConfigService("http://localhost:${api.port}/"), appId = "unknown") }
        // postValue delivers on the main looper, so the looper is drained before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(AppConfigRepository.appConfigLiveData.value)
    }

    private fun awaitAppConfigLoad(repository: AppConfigRepository): AppConfig? {
        // Polls every 50 ms for up to 10 s and drains the main looper each time so that a pending
        // postValue lands; returns null on timeout.
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.appConfigLiveData.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return repository.appConfigLiveData.value
    }

    companion object {
        private lateinit var api: BelvirexApiStub

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = BelvirexApiStub(URI(BuildConfig.PARSE_SERVER).port).start()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
