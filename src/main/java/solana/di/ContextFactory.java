/*
 * Serves the module's Context as a Factory. Each get() calls provideContext and throws
 * NullPointerException on null, while the static provideContext forwards without checking.
 */
package solana.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final SolanaActivityModule module;

  public ContextFactory(SolanaActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SolanaActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link SolanaActivityModule#provideContext()}. */
  public static Context provideContext(SolanaActivityModule instance) {
    return instance.provideContext();
  }
}
