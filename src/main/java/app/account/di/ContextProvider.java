/*
 * Dagger factory returning the module's Context on each get, throwing NullPointerException if the
 * module yields null; proxyProvideContext calls the module directly without that check.
 */
package app.account.di;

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
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ContextProvider(module);
  }

  public static Context proxyProvideContext(ActivityModule instance) {
    return instance.provideContext();
  }
}
