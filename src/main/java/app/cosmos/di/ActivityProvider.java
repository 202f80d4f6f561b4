/*
 * Dagger factory for the Activity binding. get() asks the ActivityModule and rejects a null
 * result, while provideActivity calls the module directly without that check.
 */
package app.cosmos.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityProvider(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Throws NullPointerException with this message if getActivity returns null.
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvider(module);
  }

  /**
   * Proxies {@link ActivityModule#getActivity()}.
   */
  public static Activity provideActivity(ActivityModule instance) {
    return instance.getActivity();
  }
}
