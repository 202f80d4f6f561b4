/*
 * Produces the WalletDao binding by pulling a WalletDataStore from the supplied provider and
 * passing it through AppModule.provideDatabaseService. Nothing is cached here; whether callers
 * share one store depends on the provider given to create, which the component wraps in
 * DoubleCheck.
 */
package com.melnetix.module.common.di.module;

import javax.inject.Provider;

import com.melnetix.module.common.data.db.WalletDao;
import com.melnetix.module.common.data.db.WalletDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseServiceFactory implements Factory<WalletDao> {
  private final AppModule module;

  private final Provider<WalletDataStore> gatewayProvider;

  public ProvideDatabaseServiceFactory(
      AppModule module, Provider<WalletDataStore> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public WalletDao get() {
    // The dependency is fetched before the module call, so building the store, and any failure in
    // it, happens inside this get.
    return Preconditions.checkNotNull(
        module.provideDatabaseService(gatewayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletDao> create(
      AppModule module, Provider<WalletDataStore> gatewayProvider) {
    return new ProvideDatabaseServiceFactory(module, gatewayProvider);
  }

  /** Proxies {@link AppModule#provideDatabaseService(WalletDataStore)}. */
  public static WalletDao proxyProvideDatabaseService(AppModule instance, WalletDataStore gateway) {
    return instance.provideDatabaseService(gateway);
  }
}
