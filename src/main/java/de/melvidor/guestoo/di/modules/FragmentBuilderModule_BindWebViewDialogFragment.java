/*
 * Registers an injector factory for WebViewDialogFragment in the fragment-keyed multibound map, so
 * this dialog fragment can be injected like the other fragments. Its subcomponent is annotated
 * with ActivityScope, so scoped objects are shared within one subcomponent instance.
 */
package de.melvidor.guestoo.di.modules;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import de.melvidor.guestoo.di.annotations.ActivityScope;
import de.melvidor.guestoo.views.common.WebViewDialogFragment;

@dagger.Module(
    subcomponents = FragmentBuilderModule_BindWebViewDialogFragment.WebViewDialogFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_BindWebViewDialogFragment {
  /**
   * Only abstract bindings are declared, so this module needs no instance.
   */
  private FragmentBuilderModule_BindWebViewDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WebViewDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WebViewDialogFragmentSubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent
  public interface WebViewDialogFragmentSubcomponent extends AndroidInjector<WebViewDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewDialogFragment> {}
  }
}
