/*
 * Exposes EnuActivityModule's Activity as a Dagger Factory; get, create and the static proxy all
 * end in the module's provideActivity.
 */
package app.di.module.factory;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProviderFactory implements Factory<Activity> {
  private final EnuActivityModule module;

  public ActivityProviderFactory(EnuActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Only get checks the result: a null makes checkNotNull throw NullPointerException with this
    // message, while the static proxy returns it unchecked.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(EnuActivityModule module) {
    return new ActivityProviderFactory(module);
  }

  /** Proxies {@link EnuActivityModule#provideActivity()}. */
  public static Activity provideActivity(EnuActivityModule instance) {
    return instance.provideActivity();
  }
}
