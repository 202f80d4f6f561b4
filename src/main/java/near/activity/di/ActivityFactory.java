/*
 * Supplies the Activity held by a NearActivityModule through the Factory interface. get rejects a
 * null value with a NullPointerException instead of handing it on to whatever asked for it.
 */
package near.activity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final NearActivityModule module;

  public ActivityFactory(NearActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
            module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(NearActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link NearActivityModule#provideActivity()}. */
  public static Activity provideActivity(NearActivityModule instance) {
    // Unlike get, this static proxy applies no null check and returns the module value as is.
    return instance.provideActivity();
  }
}
