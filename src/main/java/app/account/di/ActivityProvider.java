/*
 * Dagger factory returning the module's Activity on each get, throwing NullPointerException if the
 * module yields null; proxyProvideActivity calls the module directly without that check.
 */
package app.account.di;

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
    return Preconditions.checkNotNull(module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvider(module);
  }

  public static Activity proxyProvideActivity(ActivityModule instance) {
    return instance.provideActivity();
  }
}
