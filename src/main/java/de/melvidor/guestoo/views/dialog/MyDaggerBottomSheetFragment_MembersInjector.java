/*
 * Sets the child-fragment injector on a MyDaggerBottomSheetFragment, the one member this injector
 * handles. The provider given to create or to the constructor is kept, and each injectMembers call
 * asks it for a value and passes that to the static setter.
 */
package de.melvidor.guestoo.views.dialog;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyDaggerBottomSheetFragment_MembersInjector implements MembersInjector<MyDaggerBottomSheetFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public MyDaggerBottomSheetFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<MyDaggerBottomSheetFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new MyDaggerBottomSheetFragment_MembersInjector(childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(MyDaggerBottomSheetFragment instance) {
        // The provider is read at injection time, not at construction, so the field gets whatever
        // the provider yields when the fragment is injected.
        injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }

    /**
     * This is a plain field assignment with no null check. Other code can call it directly with a
     * value it already holds.
     */
    public static void injectChildFragmentInjector(MyDaggerBottomSheetFragment instance,
            DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }
}
