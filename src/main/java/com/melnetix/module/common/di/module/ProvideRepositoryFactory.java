/*
 * Binds ApiEndpoints to a ChainServiceImpl taken from the supplied provider and passed through
 * AppModule.provideRepository on every get. This class keeps no instance; the component gives it a
 * DoubleCheck-wrapped chain service provider and wraps the factory itself, so one chain service
 * backs every ApiEndpoints.
 */
package com.melnetix.module.common.di.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.chain.api.ApiEndpoints;
import app.chain.api.ChainServiceImpl;

public final class ProvideRepositoryFactory implements Factory<ApiEndpoints> {
  private final AppModule module;

  private final Provider<ChainServiceImpl> chainServiceProvider;

  public ProvideRepositoryFactory(AppModule module, Provider<ChainServiceImpl> chainServiceProvider) {
    this.module = module;
    this.chainServiceProvider = chainServiceProvider;
  }

  @Override
  public ApiEndpoints get() {
    // The module call cannot yield null here: a null result throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideRepository(chainServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiEndpoints> create(
      AppModule module, Provider<ChainServiceImpl> chainServiceProvider) {
    return new ProvideRepositoryFactory(module, chainServiceProvider);
  }

  /** Proxies {@link AppModule#provideRepository(ChainServiceImpl)}. */
  public static ApiEndpoints proxyProvideRepository(
      AppModule instance, ChainServiceImpl chainService) {
    return instance.provideRepository(chainService);
  }
}
