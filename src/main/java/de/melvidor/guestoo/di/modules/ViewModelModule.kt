/*
 * Fills the map that ViewModelFactory reads: each @IntoMap binding adds one entry keyed by its
 * ViewModelKey class. It also binds the factory as the ViewModelProvider.Factory that BaseActivity
 * injects.
 */
package de.melvidor.guestoo.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.melvidor.guestoo.di.ViewModelFactory
import de.melvidor.guestoo.di.annotations.ViewModelKey
import de.melvidor.guestoo.views.login.LoginViewModel
import de.melvidor.guestoo.views.main.MainViewModel

@Module
abstract class ViewModelModule {

    /**
     * A view model class left out of this module makes ViewModelFactory.create throw.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: LoginViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
