package de.melvidor.guestoo

import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import de.melvidor.guestoo.di.DaggerAppComponent

/**
 * The Application: builds the app's Dagger component, which injects the activities and fragments.
 */
class GuestooApp : DaggerApplication() {
    /**
     * Dagger generates DaggerAppComponent from AppComponent, and the builder binds this
     * application.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().application(this).build()
}
