/*
 * Exposes TorrenixActivityModule.provideContext as a Dagger Factory.
 * DaggerTorrenixActivityComponent builds one per module through create, and all its presenter
 * factories read the Context from it.
 */
package torrenix.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final TorrenixActivityModule module;

  public ContextFactory(TorrenixActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached, so each get calls the module again. A null activity in the module ends in
    // NullPointerException here.
    return Preconditions
        .checkNotNull(
            module.provideContext(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TorrenixActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link TorrenixActivityModule#provideContext()}. */
  public static Context provideContext(TorrenixActivityModule instance) {
    return instance.provideContext();
  }
}
