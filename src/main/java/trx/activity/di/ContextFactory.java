/*
 * Supplies the Context of a TrxActivityModule as a Factory, and get asks the module again on every
 * call.
 */
package trx.activity.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final TrxActivityModule module;

  public ContextFactory(TrxActivityModule module) {
    this.module = module;
  }

  public static Factory<Context> create(TrxActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link TrxActivityModule#provideContext()}. */
  public static Context proxyProvideContext(TrxActivityModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    // A null context from the module raises a NullPointerException here, while the static proxy
    // passes it through.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");  }
}
