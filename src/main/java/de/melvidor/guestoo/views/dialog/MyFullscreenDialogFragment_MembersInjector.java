/*
 * Injects a MyFullscreenDialogFragment, whose only member set here is the child-fragment injector.
 * One value is pulled from the stored provider per injectMembers call.
 */
package de.melvidor.guestoo.views.dialog;

import android.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyFullscreenDialogFragment_MembersInjector implements MembersInjector<MyFullscreenDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public MyFullscreenDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static MembersInjector<MyFullscreenDialogFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new MyFullscreenDialogFragment_MembersInjector(childFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(MyFullscreenDialogFragment instance) {
        // There is no setter of its own. The field is written through the MyDaggerDialogFragment
        // setter, which accepts this type as a subtype.
        MyDaggerDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    }
}
