/*
 * Supplies the module's Context through a Dagger Factory. get() queries the module on every call
 * with no caching and rejects a null result with a NullPointerException; proxyProvideContext
 * returns the module's value unchecked, null included.
 */
package app.arbitrum.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArbitrumContextFactory implements Factory<Context> {
  private final ArbitrumModule module;

  public ArbitrumContextFactory(ArbitrumModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ArbitrumModule module) {
    return new ArbitrumContextFactory(module);
  }

  public static Context proxyProvideContext(ArbitrumModule instance) {
    return instance.provideContext();
  }
}
