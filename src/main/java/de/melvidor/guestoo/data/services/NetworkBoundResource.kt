/*
 * Runs one load through a MediatorLiveData. The constructor emits LOADING and reads the stored
 * data, and shouldFetch judges its first value. A fetch saves the body on diskIO, then re-reads
 * the store on the main thread. Callers see every value through asLiveData. loadFromDb and
 * shouldFetch are called from init, so they run before a subclass's own property initializers.
 */
package de.melvidor.guestoo.data.services

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.android.example.github.api.ApiEmptyResponse
import com.android.example.github.api.ApiErrorResponse
import com.android.example.github.api.ApiResponse
import com.android.example.github.api.ApiSuccessResponse

/**
 * Emits LOADING, then the stored data when shouldFetch declines it, else the result of createCall:
 * SUCCESS with the data stored by saveCallResult, or ERROR with the server's error text.
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        // The source is removed before deciding, so only its first value is judged.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork()
            } else {
                // Re-adding the same LiveData makes the mediator deliver its current value again,
                // then each later change, all as SUCCESS.
                result.addSource(dbSource) { newData -> result.value = Resource.success(newData) }
            }
        }
    }

    private fun fetchFromNetwork() {
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // An empty response or an error sets result once with null data, and no stored source
            // is added again afterwards.
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO.execute {
                    saveCallResult(response.body)
                    // addSource must run on the main thread, so the work hops back after saving.
                    appExecutors.mainThread.execute {
                        result.addSource(loadFromDb()) { newData -> result.value = Resource.success(newData) }
                    }
                }
                is ApiEmptyResponse -> result.value = Resource.success(null)
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
