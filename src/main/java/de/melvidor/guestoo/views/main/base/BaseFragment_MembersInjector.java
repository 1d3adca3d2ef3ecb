/*
 * Fills the four injected members of a BaseFragment from providers kept since construction. The
 * child-fragment injector is set through dagger.android's DaggerFragment_MembersInjector setter,
 * which takes BaseFragment as a DaggerFragment subtype. The AuthService, MySharedPreferences and
 * view-model factory use this class's own static setters. Those setters are public and static, so
 * the BaseWebFragment injector reuses them.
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

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
    /**
     * The type parameter is the androidx Fragment, to match the support DaggerFragment setter. The
     * dialog injectors use android.app.Fragment instead.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<MySharedPreferences> mySharedPreferencesProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public BaseFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<AuthService> authServiceProvider, Provider<MySharedPreferences> mySharedPreferencesProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.authServiceProvider = authServiceProvider;
        this.mySharedPreferencesProvider = mySharedPreferencesProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<BaseFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<AuthService> authServiceProvider, Provider<MySharedPreferences> mySharedPreferencesProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new BaseFragment_MembersInjector(childFragmentInjectorProvider, authServiceProvider, mySharedPreferencesProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // Each provider is asked exactly once per call, in the order written here. A provider that
        // throws stops the sequence and leaves the fields after it unset.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectAuthService(instance, authServiceProvider.get());
        injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Each setter is a bare assignment with no null check. BaseWebFragment_MembersInjector calls
     * these setters, so renaming a field or narrowing its visibility breaks that class too.
     */
    public static void injectAuthService(BaseFragment instance, AuthService authService) {
        instance.authService = authService;
    }

    public static void injectMySharedPreferences(BaseFragment instance,
            MySharedPreferences mySharedPreferences) {
        instance.mySharedPreferences = mySharedPreferences;
    }

    public static void injectViewModelFactory(BaseFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
