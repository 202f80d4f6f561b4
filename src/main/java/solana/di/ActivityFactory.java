/*
 * Serves the module's Activity as a Factory. Each get() asks the module again and throws
 * NullPointerException if it returns null. The static provideActivity calls the module directly,
 * without that null check.
 */
package solana.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final SolanaActivityModule module;

  public ActivityFactory(SolanaActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(SolanaActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link SolanaActivityModule#provideActivity()}. */
  public static Activity provideActivity(SolanaActivityModule instance) {
    return instance.provideActivity();
  }
}
