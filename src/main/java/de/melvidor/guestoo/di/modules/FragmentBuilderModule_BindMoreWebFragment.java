/*
 * Registers an injector factory for MoreWebFragment in the fragment-keyed multibound map, so
 * dagger-android support injection builds a dedicated subcomponent for it. That subcomponent
 * carries ActivityScope, and scoped objects are shared within each subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.fragment.MoreWebFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindMoreWebFragment.MoreWebFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindMoreWebFragment {
  /**
   * A private constructor prevents instantiation of this abstract-binding module.
   */
  private FragmentBuilderModule_BindMoreWebFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MoreWebFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MoreWebFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface MoreWebFragmentSubcomponent extends AndroidInjector<MoreWebFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoreWebFragment> {}
  }
}
