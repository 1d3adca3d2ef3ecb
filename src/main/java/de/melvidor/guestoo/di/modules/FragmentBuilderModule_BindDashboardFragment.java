/*
 * Registers an injector factory for DashboardWebFragment under its class in the fragment-keyed
 * multibound map, so dagger-android support injection can build its subcomponent. The subcomponent
 * is marked with ActivityScope, so scoped objects are shared within one subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.fragment.DashboardWebFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindDashboardFragment.DashboardWebFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindDashboardFragment {
  /**
   * Holds only abstract bindings, so the constructor is private and unused.
   */
  private FragmentBuilderModule_BindDashboardFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(DashboardWebFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DashboardWebFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface DashboardWebFragmentSubcomponent extends AndroidInjector<DashboardWebFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardWebFragment> {}
  }
}
