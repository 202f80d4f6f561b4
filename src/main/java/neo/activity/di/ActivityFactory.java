/*
 * Supplies the Activity held by a NeoActivityModule through the Factory interface. get rejects a
 * null value with a NullPointerException instead of handing it on to whatever asked for it.
 */
package neo.activity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final NeoActivityModule module;

  public ActivityFactory(NeoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
            module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(NeoActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link NeoActivityModule#provideActivity()}. */
  public static Activity provideActivity(NeoActivityModule instance) {
    // Unlike get, this static proxy applies no null check and returns the module value as is.
    return instance.provideActivity();
  }
}
