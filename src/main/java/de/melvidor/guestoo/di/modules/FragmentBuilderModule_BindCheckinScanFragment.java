/*
 * Adds CheckinScanFragment to the fragment-keyed map of injector factories, so dagger-android's
 * support injection can build a subcomponent for it. That subcomponent is annotated with
 * ActivityScope, so scoped bindings are shared within each subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.fragment.CheckinScanFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindCheckinScanFragment.CheckinScanFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindCheckinScanFragment {
  /**
   * The private constructor prevents instantiation, since only abstract bindings are declared.
   */
  private FragmentBuilderModule_BindCheckinScanFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(CheckinScanFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CheckinScanFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface CheckinScanFragmentSubcomponent extends AndroidInjector<CheckinScanFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CheckinScanFragment> {}
  }
}
