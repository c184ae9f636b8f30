/*
 * Resolves per-route page overrides from the current app config, each gated by its own feature
 * flag, and wires them into navigation destinations. The lookup functions read appConfigLiveData's
 * value at call time. They therefore return null until that config has loaded, and also when the
 * route's flag is off. addRedirectArguments builds on redirectPageUrl, turning the override URL
 * into default "id" and "queryParamsJson" arguments on a dynamic fragment destination.
 */
package co.belvirex.app.utils.helpers

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commonui.enums.AddressableFragments
import co.belvirex.multiplatform.models.pages.PageDataType
import co.belvirex.multiplatform.models.pages.PageResponse
import co.belvirex.utilities.extensions.kotlin.isNotNull
import co.belvirex.utilities.extensions.kotlin.strings.toQueryParameters
import co.belvirex.utilities.extensions.kotlin.strings.toUrl
import com.google.gson.Gson

object OverridePageHelper {

    fun redirectEnabled(route: String): Boolean {
        // True exactly when redirectPageUrl finds a URL, so an override that has no destination
        // URL counts as disabled.
        return redirectPageUrl(route).isNotNull()
    }

    fun redirectPage(route: String): PageResponse? {
        val corePageOverrides = BelvirexBaseApplication.instance.repositoryComponent.appConfigRepository.appConfigLiveData.value
            ?.corePageOverrides
        // Only these five exact route strings are recognized; any other string, including a
        // different casing, yields null.
        return when (route) {
            "home" -> corePageOverrides?.home?.takeIf { FeatureFlagRepository.isHomeOverrideEnabled() }
            "pdp" -> corePageOverrides?.pdp?.takeIf { FeatureFlagRepository.isPdpOverrideEnabled() }
            "cart" -> corePageOverrides?.cart?.takeIf { FeatureFlagRepository.isCartOverrideEnabled() }
            "search" -> corePageOverrides?.search?.takeIf { FeatureFlagRepository.isSearchOverrideEnabled() }
            "account" -> corePageOverrides?.account?.takeIf { FeatureFlagRepository.isAccountOverrideEnabled() }
            else -> null
        }

    }

    fun redirectPageUrl(route: String): String? {
        val corePageOverrides = BelvirexBaseApplication.instance.repositoryComponent.appConfigRepository.appConfigLiveData.value
            ?.corePageOverrides
        return when (route) {
            "home" -> corePageOverrides?.home?.destination?.url?.takeIf { FeatureFlagRepository.isHomeOverrideEnabled() }
            "pdp" -> corePageOverrides?.pdp?.destination?.url?.takeIf { FeatureFlagRepository.isPdpOverrideEnabled() }
            "cart" -> corePageOverrides?.cart?.destination?.url?.takeIf { FeatureFlagRepository.isCartOverrideEnabled() }
            "search" -> corePageOverrides?.search?.destination?.url?.takeIf { FeatureFlagRepository.isSearchOverrideEnabled() }
            "account" -> corePageOverrides?.account?.destination?.url?.takeIf { FeatureFlagRepository.isAccountOverrideEnabled() }
            else -> null
        }
    }

    fun redirectPageFragment(route: String): String? {
        val corePageOverrides = BelvirexBaseApplication.instance.repositoryComponent.appConfigRepository.appConfigLiveData.value
            ?.corePageOverrides

        // Unlike the other lookups, this one has no "account" case, so "account" always gives null
        // here. takeIf runs even on a null pageType, so a disabled flag and a missing override
        // both produce null.
        val overridePageType = when (route) {
            "home" -> corePageOverrides?.home?.pageType.takeIf { FeatureFlagRepository.isHomeOverrideEnabled() }
            "pdp" -> corePageOverrides?.pdp?.pageType.takeIf { FeatureFlagRepository.isPdpOverrideEnabled() }
            "cart" -> corePageOverrides?.cart?.pageType.takeIf { FeatureFlagRepository.isCartOverrideEnabled() }
            "search" -> corePageOverrides?.search?.pageType.takeIf { FeatureFlagRepository.isSearchOverrideEnabled() }
            else -> null
        }

        // Only the two Phoenix page types map to a fragment class path; any other type, or null,
        // returns null.
        return when (overridePageType) {
            PageDataType.PhoenixPage -> AddressableFragments.WEB_BRIDGE_PAGE.pathToClass
            PageDataType.PhoenixMultiPage -> AddressableFragments.WEB_BRIDGE_MULTI_PAGE.pathToClass
            else -> null
        }
    }

    fun addRedirectPage(fragmentDestination: DynamicFragmentNavigator.Destination, pageId: String) {
        // Sets pageId as the default of a nullable string "id" argument, so the destination
        // receives it when navigation supplies no value.
        fragmentDestination.addArgument(
            "id", NavArgument.Builder()
                .setType(NavType.StringType)
                .setIsNullable(true)
                .setDefaultValue(pageId)
                .build()
        )
    }

    fun addRedirectArguments(fragmentDestination: DynamicFragmentNavigator.Destination, route: String) {
        // When the route has no enabled override URL this is null, and the destination is left
        // unchanged.
        val pageUrl = redirectPageUrl(route)?.toUrl()
        if (pageUrl != null) {
            // Uses the URL's last path segment as the page id, so a path ending in /pages/summer
            // gives "summer". A URL with no path segments gives a null default, which the nullable
            // argument accepts.
            fragmentDestination.addArgument(
                "id", NavArgument.Builder()
                    .setType(NavType.StringType)
                    .setIsNullable(true)
                    .setDefaultValue(pageUrl.pathSegments.lastOrNull())
                    .build()
            )

            // Serializes the URL's query parameters to JSON with Gson, because the argument is
            // declared as a plain string type.
            fragmentDestination.addArgument(
                "queryParamsJson", NavArgument.Builder()
                    .setType(NavType.StringType)
                    .setIsNullable(true)
                    .setDefaultValue(Gson().toJson(pageUrl.toQueryParameters()))
                    .build()
            )
        }
    }
}
