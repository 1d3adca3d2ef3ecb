/*
 * Builds the shared HTTP stack: the interceptors, one OkHttpClient and the Retrofit instance that
 * uses it. Interceptors run in the order they are added. Host selection comes first, so later
 * steps see the rewritten URL. Logging then records the request as it stands at that point. The
 * login interceptor runs after logging, so the authorization headers it adds do not appear in the
 * log.
 */
package de.melvidor.guestoo.di.modules

import dagger.Module
import dagger.Provides
import de.melvidor.guestoo.common.helper.MySharedPreferences
import de.melvidor.guestoo.di.annotations.ApplicationScope
import de.melvidor.guestoo.util.LiveDataCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

@Module(includes = [SharedPreferencesModule::class])
class NetworkModule {


    @ApplicationScope
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Log lines are sent to Timber instead of OkHttp's default logger.
        val httpLoggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
                message -> Timber.i(message)
        })
        // BODY level logs full request and response bodies, including headers and payloads.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

    @ApplicationScope
    @Provides
    fun provideHostSelectionInterceptor(mySharedPreferences: MySharedPreferences): HostSelectionInterceptor {
        return HostSelectionInterceptor(mySharedPreferences)
    }

    @ApplicationScope
    @Provides
    fun provideGuestooLoginInterceptor(mySharedPreferences: MySharedPreferences): GuestooLoginInterceptor {
        return GuestooLoginInterceptor(mySharedPreferences)
    }

    @ApplicationScope
    @Provides
    fun provideOkhttpClient(loggingInterceptor: HttpLoggingInterceptor, hostSelectionInterceptor: HostSelectionInterceptor, guestooLoginInterceptor: GuestooLoginInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(5 * 60L, TimeUnit.SECONDS)
            .connectTimeout(5 * 60L, TimeUnit.SECONDS)
            .addInterceptor(hostSelectionInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor { chain ->
                val request: Request = chain.request()
                    .newBuilder()
                    .build()
                chain.proceed(request)
            }
            .addInterceptor(guestooLoginInterceptor)
            .build()
    }

    @ApplicationScope
    @Provides
    fun provideRetrofit(okhttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory
    ): Retrofit {

        return Retrofit.Builder()
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .client(okhttpClient)
            .baseUrl(System.getProperty("guestoo.api.url", "https://app.event-host.example/"))
            .build()
    }
}
