/*
 * Exposes the Activity held by a TelosActivityModule as a Dagger Factory, so each get returns the
 * object given to that module's constructor.
 */
package app.di.telos.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final TelosActivityModule module;

  public ActivityFactory(TelosActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // A module built with a null activity makes this throw NullPointerException with the message,
    // while the static proxy returns the null.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(TelosActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link TelosActivityModule#provideActivity()}. */
  public static Activity provideActivity(TelosActivityModule instance) {
    return instance.provideActivity();
  }
}
