/*
 * Checks the domains and API url that BuildConfigUtil derives from the build configuration, and
 * that Gson maps settings JSON onto BrazeIntegration, with defaults for absent keys.
 */
package co.belvirex.app

import co.belvirex.app.models.settings.integrations.braze.BrazeIntegration
import co.belvirex.app.utils.helpers.BuildConfigUtil
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SettingsTest {

    @Test
    fun buildConfigUtilDerivesDomainsAndTheBelvirexUrl() {
        val buildConfigUtil = BuildConfigUtil()

        // additionalDomains keeps its order, while deepLinkDomains is a set that also takes in the
        // store's own domain.
        assertEquals(listOf("shop.belvirex.co", "www.belvirex.co"), buildConfigUtil.additionalDomains)
        assertEquals("http://localhost:18090/", buildConfigUtil.mobileBelvirexUrl)
        assertEquals(setOf("shop.belvirex.co", "www.belvirex.co", "belvirex-store.myshopify.com"), buildConfigUtil.deepLinkDomains)
    }

    @Test
    fun brazeIntegrationIsReadFromSettingsJson() {
        val json = """{"namespace":"braze","customExternalID":true,"androidAPIKey":"key","endpoint":"sdk.example",
            "eventMapping":{"Added To Cart":{"name":"add_to_cart"}}}"""

        val braze = Gson().fromJson(json, BrazeIntegration::class.java)

        assertEquals("braze", braze.namespace)
        assertEquals(true, braze.customExternalID)
        // The JSON key "androidAPIKey" is expected in androidApiKey, so the serialized name
        // differs from the property name.
        assertEquals("key", braze.androidApiKey)
        assertEquals("add_to_cart", braze.eventMapping["Added To Cart"]?.name)
    }

    @Test
    fun brazeIntegrationWithKeysMissingKeepsItsDefaults() {
        // From an empty object restApiKey stays null, while eventMapping is expected as an empty
        // map rather than null.
        val braze = Gson().fromJson("{}", BrazeIntegration::class.java)

        assertNull(braze.restApiKey)
        assertEquals(emptyMap<String, Any>(), braze.eventMapping)
    }
}
