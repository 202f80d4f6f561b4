/*
 * Dagger factory for the Context binding. get() asks the ActivityModule and rejects a null result,
 * while provideContext calls the module directly without that check.
 */
package app.cosmos.di;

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
    // Throws NullPointerException with this message if getContext returns null.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ContextProvider(module);
  }

  /**
   * Proxies {@link ActivityModule#getContext()}.
   */
  public static Context provideContext(ActivityModule instance) {
    return instance.getContext();
  }
}
