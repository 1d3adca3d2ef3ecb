/*
 * Lists the fragments that receive members injection through Dagger.Android: the dashboard,
 * events, more and account web screens, the web view dialog and the check-in scanner. Each
 * abstract method makes Dagger generate an AndroidInjector subcomponent for that fragment type,
 * which is then used when the fragment injects itself.
 */
package de.melvidor.guestoo.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import de.melvidor.guestoo.di.annotations.ActivityScope
import de.melvidor.guestoo.views.common.WebViewDialogFragment
import de.melvidor.guestoo.views.main.fragment.AccountWebFragment
import de.melvidor.guestoo.views.main.fragment.CheckinScanFragment
import de.melvidor.guestoo.views.main.fragment.DashboardWebFragment
import de.melvidor.guestoo.views.main.fragment.EventsWebFragment
import de.melvidor.guestoo.views.main.fragment.MoreWebFragment

/**
 * We want Dagger.Android to create a Subcomponent for each of these fragments. You never
 * need to tell Dagger.Android which Component it is a subcomponent of.
 */
@Module abstract class FragmentBuilderModule {

    /**
     * ContributesAndroidInjector passes this scope to the generated subcomponent, so an
     * ActivityScope binding inside it is kept for the life of that fragment's injector.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindDashboardFragment(): DashboardWebFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindEventsWebFragment(): EventsWebFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindWebViewDialogFragment(): WebViewDialogFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindMoreWebFragment():MoreWebFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindAccountWebFragment():AccountWebFragment

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindCheckinScanFragment():CheckinScanFragment
}
