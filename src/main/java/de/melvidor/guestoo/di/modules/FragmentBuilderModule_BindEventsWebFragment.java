/*
 * Adds EventsWebFragment to the fragment-keyed map of injector factories, so dagger-android can
 * create a subcomponent for it on injection. The subcomponent uses ActivityScope, so scoped
 * objects are shared within one subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.fragment.EventsWebFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindEventsWebFragment.EventsWebFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindEventsWebFragment {
  /**
   * The module only declares abstract bindings and is never instantiated.
   */
  private FragmentBuilderModule_BindEventsWebFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(EventsWebFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EventsWebFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface EventsWebFragmentSubcomponent extends AndroidInjector<EventsWebFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EventsWebFragment> {}
  }
}
