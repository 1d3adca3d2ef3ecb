/*
 * Creates MainViewModel objects whose only dependency, an AuthService, is passed through the
 * constructor; no fields are set afterwards. get() reads the stored provider on every call. create
 * builds the factory from a provider, and newMainViewModel builds a view model directly from an
 * AuthService already at hand.
 */
package de.melvidor.guestoo.views.main;

import dagger.internal.Factory;

import de.melvidor.guestoo.data.services.AuthService;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
    private final Provider<AuthService> authServiceProvider;

    public MainViewModel_Factory(Provider<AuthService> authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    @Override
    public MainViewModel get() {
        return provideInstance(authServiceProvider);
    }

    /**
     * It is static so callers can build an instance from any provider without holding a factory.
     */
    public static MainViewModel provideInstance(Provider<AuthService> authServiceProvider) {
        return new MainViewModel(authServiceProvider.get());
    }

    public static MainViewModel_Factory create(Provider<AuthService> authServiceProvider) {
        return new MainViewModel_Factory(authServiceProvider);
    }

    public static MainViewModel newMainViewModel(AuthService authService) {
        return new MainViewModel(authService);
    }
}
