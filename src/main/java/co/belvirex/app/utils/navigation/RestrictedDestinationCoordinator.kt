package co.belvirex.app.utils.navigation

import co.belvirex.app.utils.repositories.user.UserRepository

object RestrictedDestinationCoordinator {
    private const val ACCOUNT_ROUTE = "account"
    /**
     * Matched against the route with its query removed, so "loyalty?tab=1" counts but
     * "loyalty/points" does not.
     */
    private val customerAccountRoutes = setOf("subscriptions", "loyalty")

    /**
     * A signed-out user who asks for a route that needs a customer account is sent to the account
     * route to sign in; any other route comes back unchanged.
     */
    fun redirectUnauthenticatedUsers(from: String): String =
        if (from.substringBefore('?') in customerAccountRoutes && !UserRepository.isUserLoggedIn()) {
            ACCOUNT_ROUTE
        } else {
            from
        }
}
