/*
 * The Dagger root graph of the app. The listed modules supply the services, the view models and
 * the injectors of activities and fragments. GuestooApp builds this graph through the Builder
 * below.
 */
package de.melvidor.guestoo.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import de.melvidor.guestoo.GuestooApp
import de.melvidor.guestoo.di.annotations.ApplicationScope
import de.melvidor.guestoo.di.modules.ActivityBuilderModule
import de.melvidor.guestoo.di.modules.AppModule
import de.melvidor.guestoo.di.modules.FragmentBuilderModule
import de.melvidor.guestoo.di.modules.NetworkServiceModule
import de.melvidor.guestoo.di.modules.ViewModelModule

/**
 * Bindings marked ApplicationScope, such as AppExecutors, get one instance per component.
 */
@ApplicationScope
@Component(
    modules = [AndroidSupportInjectionModule::class, AppModule::class, NetworkServiceModule::class,
        ActivityBuilderModule::class, FragmentBuilderModule::class, ViewModelModule::class]
)
interface AppComponent : AndroidInjector<GuestooApp> {

    @Component.Builder
    interface Builder {
        /**
         * The given Application becomes injectable in every module, so it must be passed before
         * build.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
