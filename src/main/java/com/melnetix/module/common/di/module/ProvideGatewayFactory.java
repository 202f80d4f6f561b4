/*
 * Produces the WalletApi binding from a RemoteDataSource provider via AppModule.provideGateway,
 * running both again on every get; sharing one instance relies on the caller caching, as the
 * component does with DoubleCheck.
 */
package com.melnetix.module.common.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.remote.api.RemoteDataSource;
import app.remote.api.WalletApi;

public final class ProvideGatewayFactory implements Factory<WalletApi> {
  private final AppModule module;

  private final Provider<RemoteDataSource> networkGatewayProvider;

  public ProvideGatewayFactory(
      AppModule module, Provider<RemoteDataSource> networkGatewayProvider) {
    this.module = module;
    this.networkGatewayProvider = networkGatewayProvider;
  }

  @Override
  public WalletApi get() {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideGateway(networkGatewayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletApi> create(
      AppModule module, Provider<RemoteDataSource> networkGatewayProvider) {
    return new ProvideGatewayFactory(module, networkGatewayProvider);
  }

  /** Proxies {@link AppModule#provideGateway(RemoteDataSource)}. */
  public static WalletApi proxyProvideGateway(AppModule instance, RemoteDataSource networkGateway) {
    // The proxy has no such check.
    return instance.provideGateway(networkGateway);
  }
}
