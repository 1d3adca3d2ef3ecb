/*
 * Supplies a HostSelectionInterceptor by passing a MySharedPreferences from its provider to
 * NetworkModule's provideHostSelectionInterceptor. Calls go from get through provideInstance to
 * the proxy method, which refuses a null result. Nothing is cached here, so each get runs the
 * module method again.
 */
package de.melvidor.guestoo.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melvidor.guestoo.common.helper.MySharedPreferences;

import javax.inject.Provider;

public final class NetworkModule_ProvideHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {
  private final NetworkModule module;

  private final Provider<MySharedPreferences> mySharedPreferencesProvider;

  public NetworkModule_ProvideHostSelectionInterceptorFactory(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    this.module = module;
    this.mySharedPreferencesProvider = mySharedPreferencesProvider;
  }

  @Override
  public HostSelectionInterceptor get() {
    // Routes through the static helper so that instance and static callers build the interceptor
    // the same way.
    return provideInstance(module, mySharedPreferencesProvider);
  }

  public static HostSelectionInterceptor provideInstance(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    // The preferences are resolved lazily on each call, so a provider that returns new objects
    // gives a new argument every time.
    return proxyProvideHostSelectionInterceptor(module, mySharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideHostSelectionInterceptorFactory create(NetworkModule module,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    return new NetworkModule_ProvideHostSelectionInterceptorFactory(module, mySharedPreferencesProvider);
  }

  public static HostSelectionInterceptor proxyProvideHostSelectionInterceptor(NetworkModule instance,
      MySharedPreferences mySharedPreferences) {
    // A null result from the module fails fast here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideHostSelectionInterceptor(mySharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
