/*
 * Supplies the @DatatokenbaseInfo file name via AppModule.provideTokenDatabaseName, which the
 * component passes to the UpgradeDbHelper factory; each get asks the module afresh.
 */
package com.melnetix.module.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideTokenDatabaseNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvideTokenDatabaseNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null name ends in a NullPointerException here, while the proxy returns it unchecked.
    return Preconditions.checkNotNull(
        module.provideTokenDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new ProvideTokenDatabaseNameFactory(module);
  }

  /** Proxies {@link AppModule#provideTokenDatabaseName()}. */
  public static String proxyProvideTokenDatabaseName(AppModule instance) {
    return instance.provideTokenDatabaseName();
  }
}
