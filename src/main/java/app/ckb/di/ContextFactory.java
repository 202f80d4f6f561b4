/*
 * Supplies the ActivityModule's activity as a Context, and DaggerCkbActivityComponent feeds it to
 * each presenter factory.
 */
package app.ckb.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context instance = module.provideContext();
    // A null from the module shows up here as NullPointerException and never reaches the
    // presenters.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ContextFactory(module);
  }

  /**
   * Skips the null check that get() makes.
   */
  public static Context proxyProvideContext(ActivityModule instance) {
    return instance.provideContext();
  }
}
