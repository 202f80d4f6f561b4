/*
 * Supplies the module's Context, which is the same Activity object NeoActivityModule stores, as
 * the root provider of NeoActivityComponent. get throws NullPointerException rather than return
 * null.
 */
package neo.activity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final NeoActivityModule module;

  public ContextFactory(NeoActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(NeoActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link NeoActivityModule#provideContext()}. */
  public static Context provideContext(NeoActivityModule instance) {
    // Skips the null check that get performs, so a null activity comes back unchanged.
    return instance.provideContext();
  }
}
