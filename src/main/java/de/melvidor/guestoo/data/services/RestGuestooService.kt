/*
 * Declares the requests Retrofit builds. The LiveData methods go through
 * LiveDataCallAdapterFactory and start when observed; the Call methods run when their callers
 * execute or enqueue them.
 */
package de.melvidor.guestoo.data.services

import androidx.lifecycle.LiveData
import com.android.example.github.api.ApiResponse
import de.melvidor.guestoo.data.models.GuestooAppAccounts
import de.melvidor.guestoo.data.models.GuestooAuthToken
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The event host's REST API. The paths of the auth calls hold "auth", so GuestooLoginInterceptor
 * leaves them without the stored login.
 */
interface RestGuestooService {

    @FormUrlEncoded
    @POST("auth/token")
    fun createAuthToken(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("tfaCode") tfaCode: String?
    ): LiveData<ApiResponse<GuestooAuthToken>>

    /**
     * A plain Call, not LiveData, so the caller picks when and on which thread it runs.
     */
    @FormUrlEncoded
    @POST("auth/refresh")
    fun refreshLoginToken(@Field("refreshToken") refreshToken: String): Call<GuestooAuthToken>

    @GET("auth/accounts")
    fun getAppAccounts(@Header("Authorization") authorization: String): LiveData<ApiResponse<GuestooAppAccounts>>

    /**
     * guestId fills the {guestId} part of the path.
     */
    @POST("guests/{guestId}/checkin")
    fun checkInGuest(@Path("guestId") guestId: String): Call<Void>
}
