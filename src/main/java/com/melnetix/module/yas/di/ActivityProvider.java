/*
 * Dagger factory that exposes ActivityModule.provideActivity as a Factory<Activity>; get fails
 * with a NullPointerException carrying a fixed message if the module returns null.
 */
package com.melnetix.module.yas.di;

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
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory bound to the given module.
   */
  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvider(module);
  }

  /** Proxies {@link ActivityModule#provideActivity()}. */
  public static Activity provideActivity(ActivityModule instance) {
    // Unlike get, this proxy returns the module's value without the null check.
    return instance.provideActivity();
  }
}
