/*
 * Supplies the Activity held by an EvmModule as a Factory, throwing on get if the module returns
 * null.
 */
package evm.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvmActivityFactory implements Factory<Activity> {
  private final EvmModule module;

  public EvmActivityFactory(EvmModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Each get asks the module again; a null activity in the module surfaces here as
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(EvmModule module) {
    return new EvmActivityFactory(module);
  }

  /**
   * Returns the module's value directly, without the null check that get applies.
   */
  public static Activity proxyProvideActivity(EvmModule instance) {
    return instance.provideActivity();
  }
}
