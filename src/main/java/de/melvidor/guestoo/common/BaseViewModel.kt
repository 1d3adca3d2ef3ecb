package de.melvidor.guestoo.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of the app's view models: a loader flag the screens show, settable from any thread.
 */
open class BaseViewModel : ViewModel() {
    val loader: MutableLiveData<Boolean> = MutableLiveData()

    fun displayLoader(show: Boolean) {
        // postValue works from any thread, but values posted in quick succession may collapse into
        // the last one.
        loader.postValue(show)
    }
}
