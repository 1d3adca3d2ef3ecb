/*
 * Registers an injector factory for MainActivity in the activity-keyed multibound map, which lets
 * dagger-android inject that activity through its own subcomponent. The subcomponent uses
 * ActivityScope, so scoped objects live as long as that subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.main.MainActivity;

@dagger.Module(
    subcomponents = ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BindMainActivity {
  /**
   * Only abstract bindings are declared, so no instance of this module is needed.
   */
  private ActivityBuilderModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
