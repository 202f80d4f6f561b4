/*
 * Supplies the Activity held by an EosActivityModule to Dagger. get() asks the module on every
 * call and throws a NullPointerException carrying the given message if the module returns null.
 * The static provideActivity proxy passes the module's result through with no such check.
 */
package app.eos.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvidesFactory implements Factory<Activity> {
  private final EosActivityModule module;

  public ActivityProvidesFactory(EosActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(EosActivityModule module) {
    return new ActivityProvidesFactory(module);
  }

  /** Proxies {@link EosActivityModule#provideActivity()}. */
  public static Activity provideActivity(EosActivityModule instance) {
    return instance.provideActivity();
  }
}
