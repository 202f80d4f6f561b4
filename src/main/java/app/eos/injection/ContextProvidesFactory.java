/*
 * Supplies the Context from an EosActivityModule to Dagger, and DaggerEosActivityComponent hands
 * the Factory from create() to every presenter factory it builds. get() calls the module each time
 * and throws NullPointerException on a null result, while the static proxy skips that check.
 */
package app.eos.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvidesFactory implements Factory<Context> {
  private final EosActivityModule module;

  public ContextProvidesFactory(EosActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EosActivityModule module) {
    return new ContextProvidesFactory(module);
  }

  /** Proxies {@link EosActivityModule#provideContext()}. */
  public static Context provideContext(EosActivityModule instance) {
    return instance.provideContext();
  }
}
