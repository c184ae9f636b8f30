/*
 * Checks OverridePageHelper, which looks up core page overrides for a route in the config held by
 * AppConfigRepository.appConfigLiveData. @Before loads a config with the cart, search and account
 * flags on and pages for home, cart, search and account, so home has a page but no flag. @After
 * sets the config back to null. The tests cover three things: which routes are redirected, which
 * fragment each page type maps to, and which arguments are written into a navigation destination.
 */
package co.belvirex.app

import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import co.belvirex.app.utils.helpers.OverridePageHelper
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commonui.enums.AddressableFragments
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.models.appconfig.CorePageOverrides
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.multiplatform.models.appconfig.FeatureFlags
import co.belvirex.multiplatform.models.pages.PageDataType
import co.belvirex.multiplatform.models.pages.PageResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverridePageHelperTest {

    /**
     * Builds an INTERNAL override page of the given page type.
     */
    private fun page(url: String, pageType: PageDataType) = PageResponse(Destination(Destination.Type.INTERNAL, url), pageType)

    @Before
    fun loadConfig() {
        AppConfigRepository.appConfigLiveData.value = AppConfig(
            featureFlags = FeatureFlags(isCartOverrideEnabled = true, isSearchOverrideEnabled = true, isAccountOverrideEnabled = true),
            corePageOverrides = CorePageOverrides(
                home = page("https://shop.example/pages/home", PageDataType.PhoenixPage),
                cart = page("https://shop.example/pages/cart-page?layout=compact&tag=a", PageDataType.PhoenixPage),
                search = page("https://shop.example/pages/search", PageDataType.PhoenixMultiPage),
                account = page("https://shop.example/account", PageDataType.PhoenixPage),
            )
        )
    }

    @After
    fun clearConfig() {
        AppConfigRepository.appConfigLiveData.value = null
    }

    @Test
    fun redirectsARouteOnlyWhileItsOverrideAndFlagAreThere() {
        // The override url comes back whole, query string included.
        assertEquals("https://shop.example/pages/cart-page?layout=compact&tag=a", OverridePageHelper.redirectPageUrl("cart"))
        assertTrue(OverridePageHelper.redirectEnabled("cart"))
        assertEquals(PageDataType.PhoenixMultiPage, OverridePageHelper.redirectPage("search")?.pageType)
        // home has a page but its flag is off; pdp has neither; other routes are never redirected.
        assertFalse(OverridePageHelper.redirectEnabled("home"))
        assertNull(OverridePageHelper.redirectPage("pdp"))
        // Route names are matched case-sensitively: "Cart" gets null although "cart" has an
        // override.
        assertNull(OverridePageHelper.redirectPageUrl("Cart"))

        // With the config cleared, cart no longer resolves either, so each lookup reads the
        // current config.
        AppConfigRepository.appConfigLiveData.value = null
        assertNull(OverridePageHelper.redirectPageUrl("cart"))
    }

    @Test
    fun mapsPageTypesToTheirFragments() {
        // A PhoenixPage override maps to the web bridge page fragment and a PhoenixMultiPage
        // override to the multi-page one.
        assertEquals(AddressableFragments.WEB_BRIDGE_PAGE.pathToClass, OverridePageHelper.redirectPageFragment("cart"))
        assertEquals(AddressableFragments.WEB_BRIDGE_MULTI_PAGE.pathToClass, OverridePageHelper.redirectPageFragment("search"))
        // account has a PhoenixPage and its flag on, yet gets no fragment; home gets none because
        // its flag is off.
        assertNull(OverridePageHelper.redirectPageFragment("account"))
        assertNull(OverridePageHelper.redirectPageFragment("home"))
    }

    @Test
    fun addsThePageIdAndQueryParametersToTheDestination() {
        val destination = DynamicFragmentNavigator.Destination()
        OverridePageHelper.addRedirectArguments(destination, "cart")

        // The id is the last path segment of "/pages/cart-page", and the query is serialized as
        // first/second pairs in url order, each with its list of values.
        assertEquals("cart-page", destination.arguments["id"]?.defaultValue)
        assertEquals(
            """{"params":[{"first":"layout","second":["compact"]},{"first":"tag","second":["a"]}]}""",
            destination.arguments["queryParamsJson"]?.defaultValue
        )

        val homeDestination = DynamicFragmentNavigator.Destination()
        OverridePageHelper.addRedirectArguments(homeDestination, "home")
        // home, with its flag off, gets no arguments at all, while addRedirectPage sets just the
        // given id without any lookup.
        assertTrue(homeDestination.arguments.isEmpty())
        OverridePageHelper.addRedirectPage(homeDestination, "page-7")
        assertEquals("page-7", homeDestination.arguments["id"]?.defaultValue)
    }
}
