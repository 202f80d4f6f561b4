/*
 * Supplies the Activity held by an ActivityModule to the object graph, and rejects null when it is
 * looked up.
 */
package app.ckb.di;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // The module's activity is set only in its constructor, so every call returns the same
    // instance.
    Activity instance = module.provideActivity();
    // A module built with a null activity fails here with NullPointerException instead of passing
    // null onward.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  /**
   * Unlike get(), this calls the module directly with no null check.
   */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    return instance.provideActivity();
  }
}
