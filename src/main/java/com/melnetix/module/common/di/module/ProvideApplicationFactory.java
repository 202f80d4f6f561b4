/*
 * Exposes AppModule.provideApplication as a Factory; nothing is cached, and each get asks the
 * module again, which returns its stored Application.
 */
package com.melnetix.module.common.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ProvideApplicationFactory(module);
  }

  /** Proxies {@link AppModule#provideApplication()}. */
  public static Application proxyProvideApplication(AppModule instance) {
    // The proxy skips the null check that get applies, so a null passes straight through.
    return instance.provideApplication();
  }
}
