/*
 * Wraps TorrenixActivityModule.provideActivity as a Dagger Factory. Its get rejects a null
 * activity, while the static provideActivity hands back the module's value unchecked.
 */
package torrenix.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final TorrenixActivityModule module;

  public ActivityFactory(TorrenixActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Asks the module again on every call. A module built with a null activity makes this throw
    // NullPointerException with the message below.
    return Preconditions
        .checkNotNull(
            module.provideActivity(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(TorrenixActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link TorrenixActivityModule#provideActivity()}. */
  public static Activity provideActivity(TorrenixActivityModule instance) {
    return instance.provideActivity();
  }
}
