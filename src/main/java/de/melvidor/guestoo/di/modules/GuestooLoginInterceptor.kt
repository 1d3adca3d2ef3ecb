/*
 * An OkHttp interceptor that adds the stored login's bearer token, refresh token, account id and
 * an app origin marker to outgoing requests. Requests to authentication URLs, and all requests
 * made while no login is stored, are sent unchanged.
 */
package de.melvidor.guestoo.di.modules

import de.melvidor.guestoo.common.helper.MySharedPreferences
import okhttp3.Interceptor
import okhttp3.Response

class GuestooLoginInterceptor(var mySharedPreferences: MySharedPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The check matches "auth" anywhere in the full URL, so a path such as ".../oauth/token"
        // is sent without login headers too.
        if(request.url().toString().contains("auth"))
            return chain.proceed(request)

        // With no stored login the request goes out without the login headers.
        val guestooLogin = mySharedPreferences.getGuestooLogin() ?: return chain.proceed(request)

        // addHeader appends to any existing header of the same name and does not replace it.
        request = request.newBuilder()
            .addHeader("Authorization","Bearer "+ guestooLogin.authToken?.accessToken)
            .addHeader("CPOrigin","app")
            .addHeader("CPRefresh", guestooLogin.authToken?.refreshToken)
            .addHeader("CPAccount", guestooLogin.account?.id)
            .build()

        return chain.proceed(request)
    }
}
