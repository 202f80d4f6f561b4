/*
 * Supplies the Context held by an EvmModule as a Factory; DaggerEvmComponent uses it as the
 * context source for every EVM presenter.
 */
package evm.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvmContextFactory implements Factory<Context> {
  private final EvmModule module;

  public EvmContextFactory(EvmModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module returns its stored activity, so a null activity passed to the EvmModule
    // constructor fails here rather than at build time.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EvmModule module) {
    return new EvmContextFactory(module);
  }

  /**
   * Bypasses the null check performed by get.
   */
  public static Context proxyProvideContext(EvmModule instance) {
    return instance.provideContext();
  }
}
