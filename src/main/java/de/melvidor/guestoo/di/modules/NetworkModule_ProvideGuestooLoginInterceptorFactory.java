/*
 * Supplies a GuestooLoginInterceptor by calling NetworkModule's provideGuestooLoginInterceptor
 * with a MySharedPreferences taken from its provider. The instance get method and the static
 * create and provideInstance helpers all lead to the same proxy method. The proxy rejects a null
 * result. The factory keeps no instance itself, so each get calls the module method again.
 */
package de.melvidor.guestoo.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melvidor.guestoo.common.helper.MySharedPreferences;

import javax.inject.Provider;

public final class NetworkModule_ProvideGuestooLoginInterceptorFactory implements Factory<GuestooLoginInterceptor> {
  private final NetworkModule module;

  private final Provider<MySharedPreferences> mySharedPreferencesProvider;

  public NetworkModule_ProvideGuestooLoginInterceptorFactory(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    this.module = module;
    this.mySharedPreferencesProvider = mySharedPreferencesProvider;
  }

  @Override
  public GuestooLoginInterceptor get() {
    // Delegates to the static path so that instance and static use share one code route.
    return provideInstance(module, mySharedPreferencesProvider);
  }

  public static GuestooLoginInterceptor provideInstance(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    // The preferences are fetched from the provider at call time, not at construction, so each get
    // sees whatever that provider returns then.
    return proxyProvideGuestooLoginInterceptor(module, mySharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideGuestooLoginInterceptorFactory create(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    return new NetworkModule_ProvideGuestooLoginInterceptorFactory(module, mySharedPreferencesProvider);
  }

  public static GuestooLoginInterceptor proxyProvideGuestooLoginInterceptor(NetworkModule instance,
      MySharedPreferences mySharedPreferences) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing null to the interceptor's consumers.
    return Preconditions.checkNotNull(instance.provideGuestooLoginInterceptor(mySharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
