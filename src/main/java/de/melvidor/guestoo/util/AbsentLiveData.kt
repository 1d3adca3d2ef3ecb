package de.melvidor.guestoo.util

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds null, for a source that has nothing.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        // postValue is used because setValue requires the main thread. Observers get null after
        // the next pass of the main loop.
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
