package co.belvirex.app.utils.repositories.appconfig

import androidx.lifecycle.MutableLiveData
import co.belvirex.app.utils.helpers.BuildConfigUtil
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.multiplatform.services.appconfig.AppConfigService
import co.belvirex.multiplatform.utils.TAG
import co.touchlab.kermit.Logger

object AppConfigRepository : AppConfigRepositoryInterface {

    /**
     * postValue can be called from any thread. Observers may see only the latest of values posted
     * in quick succession.
     */
    override val appConfigLiveData = MutableLiveData<AppConfig?>()

    /**
     * Fetches the app's config from the Belvirex API and publishes it; a failed fetch is logged
     * and leaves the value as it was.
     */
    suspend fun loadAppConfig(
        buildConfigUtil: BuildConfigUtil = BuildConfigUtil(),
        appConfigService: AppConfigService = AppConfigService(buildConfigUtil.mobileBelvirexUrl),
        appId: String = buildConfigUtil.appId,
    ) {
        // By default the API url and app id come from the build settings.
        try {
            appConfigLiveData.postValue(appConfigService.fetchAppConfig(appId))
        } catch (e: Exception) {
            Logger.withTag(TAG).e("Failed to load the app config", e)
        }
    }
}
