/*
 * Adds SplashActivity to the activity-keyed map of injector factories, so dagger-android can build
 * an ActivityScope subcomponent when that activity is injected. Scoped objects are shared only
 * within one such subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.SplashActivity;

@dagger.Module(
    subcomponents = ActivityBuilderModule_BindSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BindSplashActivity {
  /**
   * A private constructor keeps this module uninstantiable, since it holds only abstract bindings.
   */
  private ActivityBuilderModule_BindSplashActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
