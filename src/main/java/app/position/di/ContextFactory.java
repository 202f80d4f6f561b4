/*
 * Dagger factory that supplies the PositionModule's Context, which is its activity, and rejects a
 * null result.
 */
package app.position.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final PositionModule module;

  public ContextFactory(PositionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PositionModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link PositionModule#provideContext()}. */
  public static Context provideContext(PositionModule instance) {
    return instance.provideContext();
  }
}
