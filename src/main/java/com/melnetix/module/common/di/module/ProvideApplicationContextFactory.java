/*
 * Turns AppModule.provideApplicationContext into a Factory the component can hold; get asks the
 * module on each call, create builds the factory, and the proxy calls the module directly.
 */
package com.melnetix.module.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ProvideApplicationContextFactory(module);
  }

  /** Proxies {@link AppModule#provideApplicationContext()}. */
  public static Context proxyProvideApplicationContext(AppModule instance) {
    return instance.provideApplicationContext();
  }
}
