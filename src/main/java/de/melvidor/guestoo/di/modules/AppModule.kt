/*
 * Gives the Application object to consumers that ask for a plain Context, such as the preferences
 * module.
 */
package de.melvidor.guestoo.di.modules

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import de.melvidor.guestoo.di.annotations.ApplicationScope

/**
 * Context bindings get the Application, never an Activity, so the injected context outlives any
 * screen.
 */
@Module class AppModule {
    @Provides
    @ApplicationScope
    fun provideContext(application: Application): Context {
        return application
    }
}
