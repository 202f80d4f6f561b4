/*
 * Adapts ActivityModule into a Factory for Context: get() delegates to provideContext on each call
 * and rejects null with a NullPointerException. The component obtains the Context provider that
 * all its presenter factories share through create().
 */
package app.dalritor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvideFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextProvideFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ContextProvideFactory(module);
  }

  /** Proxies {@link ActivityModule#provideContext()}. */
  public static Context provideContext(ActivityModule instance) {
    return instance.provideContext();
  }
}
