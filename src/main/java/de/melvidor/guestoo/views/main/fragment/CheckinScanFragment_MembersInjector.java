/*
 * Injects four dependencies into a CheckinScanFragment created elsewhere, reading them from
 * providers it receives once and keeps unchanged. Each time injectMembers runs, it calls get() on
 * every provider and hands the result to static helpers of the fragment's superclasses. The
 * child-fragment injector goes through the DaggerFragment helper first, then the auth service,
 * shared preferences and view-model factory go through the BaseFragment helper.
 */
package de.melvidor.guestoo.views.main.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.melvidor.guestoo.common.helper.MySharedPreferences;
import de.melvidor.guestoo.data.services.AuthService;
import de.melvidor.guestoo.views.main.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class CheckinScanFragment_MembersInjector implements MembersInjector<CheckinScanFragment> {
  /**
   * Supplies the injector the fragment uses for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<MySharedPreferences> mySharedPreferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CheckinScanFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<MySharedPreferences> mySharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.authServiceProvider = authServiceProvider;
    this.mySharedPreferencesProvider = mySharedPreferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and adds no checks or caching,
   * so two calls give two separate injectors.
   */
  public static MembersInjector<CheckinScanFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<MySharedPreferences> mySharedPreferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CheckinScanFragment_MembersInjector(childFragmentInjectorProvider, authServiceProvider, mySharedPreferencesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CheckinScanFragment instance) {
    // If a provider throws, fields set by earlier lines stay set and later ones stay unset, which
    // leaves the fragment partly injected.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectAuthService(instance, authServiceProvider.get());
    BaseFragment_MembersInjector.injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
