/*
 * Supplies the @DatabaseInfo file name as a Factory, asking the module on each get and rejecting a
 * null result with a NullPointerException.
 */
package com.melnetix.module.common.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDatabaseNameFactory implements Factory<String> {
  private final AppModule module;

  public ProvideDatabaseNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new ProvideDatabaseNameFactory(module);
  }

  /** Proxies {@link AppModule#provideDatabaseName()}. */
  public static String proxyProvideDatabaseName(AppModule instance) {
    // Unlike get, the proxy returns the module's value without checking it.
    return instance.provideDatabaseName();
  }
}
