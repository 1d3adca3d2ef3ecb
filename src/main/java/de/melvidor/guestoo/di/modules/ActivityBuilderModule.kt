/*
 * Registers the splash, login and main screens with Dagger's Android injection, so each activity
 * can get its fields injected from its own generated subcomponent.
 */
package de.melvidor.guestoo.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.melvidor.guestoo.di.annotations.ActivityScope
import de.melvidor.guestoo.views.SplashActivity
import de.melvidor.guestoo.views.login.LoginActivity
import de.melvidor.guestoo.views.main.MainActivity

@Module
abstract class ActivityBuilderModule {

    /**
     * The scope annotation is placed on the generated subcomponent, so ActivityScope bindings live
     * as long as that activity's injector.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

}
