/*
 * Retrofit asks this factory about each service method's return type. It claims only LiveData
 * types, names the inner body type for the converters, and wraps each Call in a LiveData that runs
 * it.
 */
package de.melvidor.guestoo.util

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets Retrofit return LiveData<ApiResponse<T>>: the call starts when the LiveData is first
 * observed, and its response or failure is posted once.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null lets Retrofit try its other adapters, so methods returning Call are handled
        // elsewhere.
        if (getRawType(returnType) != LiveData::class.java) return null
        // For LiveData<ApiResponse<GuestooAuthToken>> this yields ApiResponse<GuestooAuthToken>,
        // and the next line yields GuestooAuthToken; a type written without type arguments fails
        // these casts.
        val apiResponseType = getParameterUpperBound(0, returnType as ParameterizedType)
        val bodyType = getParameterUpperBound(0, apiResponseType as ParameterizedType)
        return object : CallAdapter<Any, LiveData<ApiResponse<Any>>> {
            // The converter parses the body into this type, not into the ApiResponse wrapper.
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): LiveData<ApiResponse<Any>> = object : LiveData<ApiResponse<Any>>() {
                // Only the first onActive enqueues, because Retrofit rejects a second enqueue of
                // the same Call; later observers get the posted value.
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    if (started.compareAndSet(false, true)) {
                        call.enqueue(object : Callback<Any> {
                            // postValue works on whatever thread Retrofit calls back.
                            override fun onResponse(call: Call<Any>, response: Response<Any>) =
                                postValue(ApiResponse.create(response))

                            // A failure without a message uses the throwable's toString as its
                            // error text.
                            override fun onFailure(call: Call<Any>, t: Throwable) = postValue(ApiResponse.create(t))
                        })
                    }
                }
            }
        }
    }
}
