/*
 * Registers an injector factory for AccountWebFragment in the fragment-keyed multibound map used
 * by dagger-android's support library. Injecting that fragment therefore builds its own
 * subcomponent. That subcomponent carries ActivityScope, so scoped objects are shared within one
 * subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.fragment.AccountWebFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindAccountWebFragment.AccountWebFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindAccountWebFragment {
  /**
   * This module has only abstract bindings and is never instantiated.
   */
  private FragmentBuilderModule_BindAccountWebFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(AccountWebFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AccountWebFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface AccountWebFragmentSubcomponent extends AndroidInjector<AccountWebFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountWebFragment> {}
  }
}
