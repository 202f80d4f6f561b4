/*
 * Dagger factory that supplies the Activity held by a PositionModule and rejects a null result.
 */
package app.position.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final PositionModule module;

  public ActivityFactory(PositionModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Throws NullPointerException with this message if the module was built with a null activity.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(PositionModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link PositionModule#provideActivity()}. */
  public static Activity provideActivity(PositionModule instance) {
    return instance.provideActivity();
  }
}
