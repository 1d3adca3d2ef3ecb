/*
 * Injects a BaseWebFragment with the same four values as BaseFragment: the child-fragment
 * injector, AuthService, MySharedPreferences and view-model factory. It declares no setters of its
 * own. Every assignment goes through static setters on BaseFragment_MembersInjector or on
 * dagger.android's DaggerFragment_MembersInjector, which accept BaseWebFragment as a subtype. The
 * constructor and create take the four providers in the same order as BaseFragment's injector.
 */
package de.melvidor.guestoo.views.main.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.melvidor.guestoo.common.helper.MySharedPreferences;
import de.melvidor.guestoo.data.services.AuthService;

import javax.inject.Provider;

public final class BaseWebFragment_MembersInjector implements MembersInjector<BaseWebFragment> {
    /**
     * Uses androidx Fragment to match the support DaggerFragment setter that receives the
     * instance.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<MySharedPreferences> mySharedPreferencesProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BaseWebFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<AuthService> authServiceProvider, Provider<MySharedPreferences> mySharedPreferencesProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.authServiceProvider = authServiceProvider;
        this.mySharedPreferencesProvider = mySharedPreferencesProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseWebFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<AuthService> authServiceProvider, Provider<MySharedPreferences> mySharedPreferencesProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BaseWebFragment_MembersInjector(childFragmentInjectorProvider, authServiceProvider, mySharedPreferencesProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BaseWebFragment instance) {
        // The call order matches BaseFragment's injector, and a provider that throws leaves the
        // later fields unset. Only these four inherited members are set; no member declared on
        // BaseWebFragment itself is injected by this method.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        BaseFragment_MembersInjector.injectAuthService(instance, authServiceProvider.get());
        BaseFragment_MembersInjector.injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
