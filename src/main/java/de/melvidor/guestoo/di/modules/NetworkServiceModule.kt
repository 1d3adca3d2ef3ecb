/*
 * Creates the Retrofit-backed implementation of RestGuestooService, so consumers can inject the
 * REST API interface directly.
 */
package de.melvidor.guestoo.di.modules

import dagger.Module
import dagger.Provides
import de.melvidor.guestoo.data.services.RestGuestooService
import de.melvidor.guestoo.di.annotations.ApplicationScope
import retrofit2.Retrofit

@Module(includes = [NetworkModule::class])
class NetworkServiceModule {

    @ApplicationScope
    @Provides
    fun provideGuestooService(retrofit: Retrofit): RestGuestooService {

        // Retrofit builds a runtime proxy whose calls go through the shared OkHttpClient and
        // converters.
        return retrofit.create(RestGuestooService::class.java)
    }
}
