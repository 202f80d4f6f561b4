/*
 * Exposes SharedPrefsAppPreferences as the AppPreferences binding through
 * AppModule.provideServiceClient. Each get pulls from the supplied provider and calls the module
 * again, leaving caching to the caller; the component wraps both that provider and this factory in
 * DoubleCheck. The field named provideServiceClientProvider holds the SharedPrefsAppPreferences
 * source, not this factory.
 */
package com.melnetix.module.common.di.module;

import javax.inject.Provider;

import app.prefs.AppPreferences;
import app.prefs.SharedPrefsAppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideServiceClientFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<SharedPrefsAppPreferences> provideServiceClientProvider;

  public ProvideServiceClientFactory(
      AppModule module,
      Provider<SharedPrefsAppPreferences> provideServiceClientProvider) {
    this.module = module;
    this.provideServiceClientProvider = provideServiceClientProvider;
  }

  @Override
  public AppPreferences get() {
    // A null from the module becomes a NullPointerException with this message; the proxy below
    // skips that check.
    return Preconditions.checkNotNull(
        module.provideServiceClient(provideServiceClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppPreferences> create(
      AppModule module, Provider<SharedPrefsAppPreferences> provideServiceClientProvider) {
    return new ProvideServiceClientFactory(module, provideServiceClientProvider);
  }

  /** Proxies {@link AppModule#provideServiceClient(SharedPrefsAppPreferences)}. */
  public static AppPreferences proxyProvideServiceClient(
      AppModule instance, SharedPrefsAppPreferences serviceClient) {
    return instance.provideServiceClient(serviceClient);
  }
}
