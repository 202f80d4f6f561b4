/*
 * Exposes EnuActivityModule's Context as a Dagger Factory; get, create and the static proxy all
 * end in the module's provideContext.
 */
package app.di.module.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Factory<Context> {
  private final EnuActivityModule module;

  public ContextProviderFactory(EnuActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module makes checkNotNull throw NullPointerException here; the
    // static proxy below passes a null through unchecked.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EnuActivityModule module) {
    return new ContextProviderFactory(module);
  }

  /** Proxies {@link EnuActivityModule#provideContext()}. */
  public static Context provideContext(EnuActivityModule instance) {
    return instance.provideContext();
  }
}
