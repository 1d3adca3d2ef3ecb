/*
 * Writes a MySharedPreferences value into an existing LoginViewModel. injectMembers reads the
 * stored provider each time. LoginViewModel_Factory uses the same static setter after
 * construction, so both paths set the field through one method.
 */
package de.melvidor.guestoo.views.login;

import dagger.MembersInjector;

import de.melvidor.guestoo.common.helper.MySharedPreferences;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
    private final Provider<MySharedPreferences> mySharedPreferencesProvider;

    public LoginViewModel_MembersInjector(Provider<MySharedPreferences> mySharedPreferencesProvider) {
        this.mySharedPreferencesProvider = mySharedPreferencesProvider;
    }

    public static MembersInjector<LoginViewModel> create(Provider<MySharedPreferences> mySharedPreferencesProvider) {
        return new LoginViewModel_MembersInjector(mySharedPreferencesProvider);
    }

    @Override
    public void injectMembers(LoginViewModel instance) {
        injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
    }

    /**
     * A direct assignment with no check, so null is stored as given.
     */
    public static void injectMySharedPreferences(LoginViewModel instance,
            MySharedPreferences mySharedPreferences) {
        instance.mySharedPreferences = mySharedPreferences;
    }
}
