/*
 * Registers an injector factory for LoginActivity in the multibound map keyed by activity class,
 * so dagger-android can find it when that activity asks to be injected. The subcomponent carries
 * ActivityScope, so scoped bindings are shared within one subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.login.LoginActivity;

@dagger.Module(
    subcomponents = ActivityBuilderModule_BindLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_BindLoginActivity {
  /**
   * The module holds only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilderModule_BindLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
