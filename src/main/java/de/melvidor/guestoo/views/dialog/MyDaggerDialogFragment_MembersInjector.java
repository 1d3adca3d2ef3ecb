/*
 * Sets the child-fragment injector on a MyDaggerDialogFragment from a stored provider. The
 * WebViewDialogFragment and MyFullscreenDialogFragment injectors also call this class's static
 * injectChildFragmentInjector, so the field on each of those dialog types is written through this
 * one method.
 */
package de.melvidor.guestoo.views.dialog;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyDaggerDialogFragment_MembersInjector implements MembersInjector<MyDaggerDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public MyDaggerDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<MyDaggerDialogFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new MyDaggerDialogFragment_MembersInjector(childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(MyDaggerDialogFragment instance) {
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }

    /**
     * It accepts any MyDaggerDialogFragment subtype. Renaming this field or narrowing its access
     * therefore also breaks the injectors of those subtypes.
     */
    public static void injectChildFragmentInjector(MyDaggerDialogFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
