package co.belvirex.app.modules.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    /**
     * True while the screen shows that it is loading.
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * setValue needs the main thread, so call these only from there.
     */
    fun showLoading() {
        loadingLiveData.value = true
    }

    fun hideLoading() {
        loadingLiveData.value = false
    }
}
