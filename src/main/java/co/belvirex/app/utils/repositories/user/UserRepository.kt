package co.belvirex.app.utils.repositories.user

import android.preference.PreferenceManager
import co.belvirex.app.BelvirexBaseApplication

/**
 * Needs BelvirexBaseApplication.instance set in onCreate. Before that, reading the lateinit
 * property throws. Renaming the key makes existing sessions read as signed out.
 */
object UserRepository {
    private const val USER_TOKEN_KEY = "userToken"

    /**
     * Signed in while the account module keeps a customer token in the app's preferences.
     */
    fun isUserLoggedIn(): Boolean =
        !PreferenceManager.getDefaultSharedPreferences(BelvirexBaseApplication.instance)
            .getString(USER_TOKEN_KEY, null).isNullOrEmpty()
}
