/*
 * Builds LoginViewModel instances in two steps. The AuthService goes through the constructor, then
 * the MySharedPreferences value is written into a field by LoginViewModel_MembersInjector's static
 * setter. get() delegates to provideInstance with the stored providers. create wraps providers in
 * a factory, and newLoginViewModel does only the constructor step.
 */
package de.melvidor.guestoo.views.login;

import dagger.internal.Factory;

import de.melvidor.guestoo.common.helper.MySharedPreferences;
import de.melvidor.guestoo.data.services.AuthService;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
    private final Provider<AuthService> authServiceProvider;

    private final Provider<MySharedPreferences> mySharedPreferencesProvider;

    public LoginViewModel_Factory(Provider<AuthService> authServiceProvider,
            Provider<MySharedPreferences> mySharedPreferencesProvider) {
        this.authServiceProvider = authServiceProvider;
        this.mySharedPreferencesProvider = mySharedPreferencesProvider;
    }

    @Override
    public LoginViewModel get() {
        return provideInstance(authServiceProvider, mySharedPreferencesProvider);
    }

    /**
     * The object must exist before its field can be set. So any code that runs inside the
     * LoginViewModel constructor still sees mySharedPreferences unset.
     */
    public static LoginViewModel provideInstance(Provider<AuthService> authServiceProvider,
            Provider<MySharedPreferences> mySharedPreferencesProvider) {
        LoginViewModel instance = new LoginViewModel(authServiceProvider.get());
        LoginViewModel_MembersInjector.injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
        return instance;
    }

    public static LoginViewModel_Factory create(Provider<AuthService> authServiceProvider,
            Provider<MySharedPreferences> mySharedPreferencesProvider) {
        return new LoginViewModel_Factory(authServiceProvider, mySharedPreferencesProvider);
    }

    /**
     * This skips field injection, so the returned view model's mySharedPreferences stays unset
     * unless the caller assigns it.
     */
    public static LoginViewModel newLoginViewModel(AuthService authService) {
        return new LoginViewModel(authService);
    }
}
