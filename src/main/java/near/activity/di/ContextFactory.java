/*
 * Supplies the module's Context, which is the same Activity object NearActivityModule stores, as
 * the root provider of NearActivityComponent. get throws NullPointerException rather than return
 * null.
 */
package near.activity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final NearActivityModule module;

  public ContextFactory(NearActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(NearActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link NearActivityModule#provideContext()}. */
  public static Context provideContext(NearActivityModule instance) {
    // Skips the null check that get performs, so a null activity comes back unchanged.
    return instance.provideContext();
  }
}
