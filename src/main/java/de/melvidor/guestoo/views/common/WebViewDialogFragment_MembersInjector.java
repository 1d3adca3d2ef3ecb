/*
 * Fills the injected fields of a WebViewDialogFragment through Dagger's MembersInjector contract.
 * Each injectMembers call pulls one value from each of the two providers kept since construction
 * and writes it into the fragment. The child-fragment injector goes in through the static setter
 * of MyDaggerDialogFragment_MembersInjector, which takes this fragment as a subtype. The
 * view-model factory has its own setter here.
 */
package de.melvidor.guestoo.views.common;

import android.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.melvidor.guestoo.views.dialog.MyDaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public WebViewDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<WebViewDialogFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new WebViewDialogFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(WebViewDialogFragment instance) {
        // The child-fragment injector is set first and the view-model factory second. Each
        // provider is asked again on every call, so injecting the same fragment twice overwrites
        // both fields with whatever the providers then return.
        MyDaggerDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * It is static so other injectors can set the field without building this class. It is a bare
     * assignment, so a null factory is stored as given.
     */
    public static void injectViewModelFactory(WebViewDialogFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
