/*
 * Builds the OkHttpClient by handing NetworkModule's provideOkhttpClient three interceptors: HTTP
 * logging, host selection and Guestoo login. Each one comes from its own provider. The host
 * selection and login providers are the kind produced by the two sibling factories, which in turn
 * draw on MySharedPreferences. Calls run from get through provideInstance to the proxy method,
 * which rejects a null client. This factory stores only providers, so each get resolves all three
 * interceptors again and asks the module for a client.
 */
package de.melvidor.guestoo.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<GuestooLoginInterceptor> guestooLoginInterceptorProvider;

  /**
   * The constructor only stores providers. No interceptor or client is created until get is
   * called.
   */
  public NetworkModule_ProvideOkhttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GuestooLoginInterceptor> guestooLoginInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.guestooLoginInterceptorProvider = guestooLoginInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Delegates to the static helper so that instance and static callers share the same resolution
    // order.
    return provideInstance(module, loggingInterceptorProvider, hostSelectionInterceptorProvider, guestooLoginInterceptorProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GuestooLoginInterceptor> guestooLoginInterceptorProvider) {
    // The providers are resolved left to right: logging, then host selection, then login. A
    // failure in an earlier provider stops the later ones from being asked.
    return proxyProvideOkhttpClient(module, loggingInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), guestooLoginInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider,
      Provider<GuestooLoginInterceptor> guestooLoginInterceptorProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(module, loggingInterceptorProvider, hostSelectionInterceptorProvider, guestooLoginInterceptorProvider);
  }

  public static OkHttpClient proxyProvideOkhttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, HostSelectionInterceptor hostSelectionInterceptor,
      GuestooLoginInterceptor guestooLoginInterceptor) {
    // How the interceptors are ordered inside the client is decided by the module method, not
    // here. A null client causes checkNotNull to throw a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkhttpClient(loggingInterceptor, hostSelectionInterceptor, guestooLoginInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
