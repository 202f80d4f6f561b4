/*
 * Supplies the module's activity through the Factory interface, throwing a NullPointerException
 * with a message if the module returns null. The static proxy calls provideActivity directly and
 * skips that check.
 */
package app.ft.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FTActivityFactory implements Factory<Activity> {
  private final FTActivityModule module;

  public FTActivityFactory(FTActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FTActivityModule module) {
    return new FTActivityFactory(module);
  }

  public static Activity proxyProvideActivity(FTActivityModule instance) {
    return instance.provideActivity();
  }
}
