/*
 * Supplies the module's activity as a Context and throws a NullPointerException with a message on
 * null. DaggerFTActivityComponent wires it as the context for every presenter factory; the static
 * proxy skips the null check.
 */
package app.ft.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FTContextFactory implements Factory<Context> {
  private final FTActivityModule module;

  public FTContextFactory(FTActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FTActivityModule module) {
    return new FTContextFactory(module);
  }

  public static Context proxyProvideContext(FTActivityModule instance) {
    return instance.provideContext();
  }
}
