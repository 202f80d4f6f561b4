/*
 * Wraps FantomActivityModule.provideActivity as a Dagger Factory. Its get rejects a null activity,
 * while the static provideActivity hands back the module's value unchecked.
 */
package fantom.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final FantomActivityModule module;

  public ActivityFactory(FantomActivityModule module) {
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

  public static Factory<Activity> create(FantomActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link FantomActivityModule#provideActivity()}. */
  public static Activity provideActivity(FantomActivityModule instance) {
    return instance.provideActivity();
  }
}
