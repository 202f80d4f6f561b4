/*
 * Dagger factory that exposes ActivityModule.provideContext as a Factory<Context>; get fails with
 * a NullPointerException carrying a fixed message if the module returns null.
 */
package com.melnetix.module.yas.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final ActivityModule module;

  public ContextProvider(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory bound to the given module.
   */
  public static Factory<Context> create(ActivityModule module) {
    return new ContextProvider(module);
  }

  /** Proxies {@link ActivityModule#provideContext()}. */
  public static Context provideContext(ActivityModule instance) {
    // Unlike get, this proxy returns the module's value without the null check.
    return instance.provideContext();
  }
}
