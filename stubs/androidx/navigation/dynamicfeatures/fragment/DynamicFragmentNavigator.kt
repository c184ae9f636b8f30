// Stand-in for DynamicFragmentNavigator of androidx navigation-dynamic-features-fragment, which no
// registry here serves: only its Destination, a NavDestination of navigation-common that takes
// arguments, as OverridePageHelper fills it.
package androidx.navigation.dynamicfeatures.fragment

import androidx.navigation.NavDestination

class DynamicFragmentNavigator {
    /**
     * Unlike the library's Destination, this extends NavDestination directly, not
     * FragmentNavigator.Destination.
     */
    class Destination(navigatorName: String = "fragment") : NavDestination(navigatorName)
}
