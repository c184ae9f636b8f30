/*
 * Routes search navigation. Photo search results open in their own activity. A text search goes
 * either to a generic activity with the route as its destination or, when the app config has an
 * override and its feature flag allows it, to the override destination with the route's query
 * parameters.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.sealeds.PhotoSearchData
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commondomain.interfaces.GenericNavigatorInterface
import co.belvirex.commondomain.pokos.WebViewQueryParams
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.multiplatform.models.appconfig.CorePageOverrides
import co.belvirex.multiplatform.models.appconfig.Destination
import co.belvirex.utilities.extensions.kotlin.strings.toQueryParameters
import co.belvirex.utilities.extensions.kotlin.strings.toUrl
import co.belvirex.utilities.models.QueryParameters

import com.belvirex.tracker.events.ProductViewSource

/**
 * The core page overrides default is read once, from the app config's current value at
 * construction. It is null if the config has not loaded by then, and later config changes are not
 * picked up.
 */
class SearchNavigator(
    private val genericNavigator: GenericNavigatorInterface = GenericNavigator,
    private val corePageOverrides: CorePageOverrides? = BelvirexBaseApplication.instance
        .repositoryComponent
        .appConfigRepository
        .appConfigLiveData
        .value
        ?.corePageOverrides
) {

    fun openPhotoSearchResults(
        activity: Activity,
        photoSearchData: PhotoSearchData,
        source: ProductViewSource?
    ) {
        val intent = AddressableActivities.PHOTO_SEARCH_RESULTS_ACTIVITY.getIntentFor(activity.packageName).apply {
            putExtra("photoSearchData", photoSearchData)
            putExtra("source",source)
        }

        activity.startActivity(intent)
        // Called right after startActivity so the new screen slides up from the bottom while the
        // old one slides out downward.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    fun openSearch(context: Context, route: String) {
        // Null unless a search destination is configured and the feature flag is on; if either is
        // missing, the plain route is used.
        val overrideDestination = corePageOverrides?.search
            ?.destination
            ?.takeIf { FeatureFlagRepository.isSearchOverrideEnabled() }

        if (overrideDestination == null) {
            navigateToRoute(context, route)
        } else {
            navigateToOverrideDestination(
                context,
                overrideDestination,
                route.toUrl().toQueryParameters()
            )
        }
    }

    private fun navigateToRoute(
        context: Context,
        route: String
    ) {
        val intent = AddressableActivities.GENERIC_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("destination", route)
            // Assigning flags replaces any set earlier; NEW_TASK lets this start from a
            // non-Activity context such as the application.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(intent)
    }

    private fun navigateToOverrideDestination(
        context: Context,
        destination: Destination,
        queryParams: QueryParameters
    ) {
        this.genericNavigator.navigateToDestination(
            context = context,
            destination = destination,
            webViewQueryParams = WebViewQueryParams(
                queryParameters = queryParams
            )
        )
    }
}
