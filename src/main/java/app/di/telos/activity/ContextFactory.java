/*
 * Supplies the module's activity typed as Context; TelosActivityComponentImpl uses create to build
 * the Context provider that every presenter factory receives.
 */
package app.di.telos.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final TelosActivityModule module;

  public ContextFactory(TelosActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A module built with null makes checkNotNull throw NullPointerException on every get, with
    // the message shown; the static proxy skips that check.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(TelosActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link TelosActivityModule#provideContext()}. */
  public static Context provideContext(TelosActivityModule instance) {
    return instance.provideContext();
  }
}
