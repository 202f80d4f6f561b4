/*
 * Supplies the module's Activity as a Dagger Factory. Each get() asks the module again and throws
 * a NullPointerException on a null result, while proxyProvideActivity calls the module directly
 * with no null check.
 */
package app.arbitrum.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArbitrumActivityFactory implements Factory<Activity> {
  private final ArbitrumModule module;

  public ArbitrumActivityFactory(ArbitrumModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ArbitrumModule module) {
    return new ArbitrumActivityFactory(module);
  }

  public static Activity proxyProvideActivity(ArbitrumModule instance) {
    return instance.provideActivity();
  }
}
