/*
 * Exposes the module's Context, which is the held activity, through Dagger's Factory interface,
 * where get() rejects a null with a NullPointerException. proxyProvideContext calls the module
 * directly, without that null check.
 */
package app.elsazo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HecoContextFactory implements Factory<Context> {
  private final HecoActivityModule module;

  public HecoContextFactory(HecoActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(HecoActivityModule module) {
    return new HecoContextFactory(module);
  }

  /** Proxies {@link HecoActivityModule#provideContext()}. */
  public static Context proxyProvideContext(HecoActivityModule instance) {
    return instance.provideContext();
  }
}
