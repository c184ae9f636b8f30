package co.belvirex.commondomain.interfaces

import androidx.lifecycle.LiveData
import co.belvirex.multiplatform.models.appconfig.AppConfig

/**
 * Observers see the config change as it loads or is cleared.
 */
interface AppConfigRepositoryInterface {
    /**
     * The app config, null until it has loaded.
     */
    val appConfigLiveData: LiveData<AppConfig?>
}
