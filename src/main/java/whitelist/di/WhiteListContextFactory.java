/*
 * Provides the WhiteListModule's activity as a Context Factory; DaggerWhiteListComponent shares
 * one instance across all four whitelist presenter factories.
 */
package whitelist.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteListContextFactory implements Factory<Context> {
  private final WhiteListModule module;

  public WhiteListContextFactory(WhiteListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The Context is the module's stored activity, so a null activity fails here on first use
    // rather than when the module is built.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(WhiteListModule module) {
    return new WhiteListContextFactory(module);
  }

  /**
   * Skips the null check that get performs.
   */
  public static Context proxyProvideContext(WhiteListModule instance) {
    return instance.provideContext();
  }
}
