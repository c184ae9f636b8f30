/*
 * Sets the shared instance, then loads the app config on an IO coroutine so that onCreate returns
 * without waiting for the network.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BelvirexBaseApplication : Application() {

    val repositoryComponent = RepositoryComponent()

    override fun onCreate() {
        super.onCreate()
        // Set before the load starts, since UserRepository reads this instance; reading it any
        // earlier throws, as it is lateinit.
        instance = this
        CoroutineScope(Dispatchers.IO).launch {
            repositoryComponent.appConfigRepository.loadAppConfig()
        }
    }

    class RepositoryComponent(val appConfigRepository: AppConfigRepository = AppConfigRepository)

    companion object {
        lateinit var instance: BelvirexBaseApplication
            private set
    }
}
