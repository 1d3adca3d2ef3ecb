package de.melvidor.guestoo.di.modules

import android.util.Log
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.views.login.Constants
import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

/**
 * An OkHttp interceptor that points each request at the host of the server URL stored in
 * preferences, leaving the rest of the URL as Retrofit built it. With no stored URL, or one that
 * cannot be parsed, the request is sent unchanged.
 */
class HostSelectionInterceptor(var mySharedPreferences: MySharedPreferences) : Interceptor {

    private fun getHost(): String {
        // The default is an empty string, which the caller treats as "no server chosen".
        val serverUrl = mySharedPreferences.get(Constants.PREFERNECE_SERVER_URL,"")

        return serverUrl.toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request();

        val host = getHost();
        when {
            host.isEmpty() -> {
            }
            else -> {
                try {
                    // Replace only the host of the request with the one of the stored server URL
                    val newUrl = URL(host)
                    val newHttpUrl = request.url().newBuilder().host(newUrl.host)
                        .build()

                    request = request.newBuilder().url(newHttpUrl).build()

                }catch (e :Exception){
                    // A malformed stored URL, such as one without a scheme, lands here and the
                    // request goes to its original host.
                    Log.d("Exception ------",e.toString())
                }
            }
        }
        return  chain.proceed(request)
    }
}
