/*
 * Supplies the Activity held by a TrxActivityModule, either through a Factory bound to one module
 * or through a static call on any module instance.
 */
package trx.activity.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final TrxActivityModule module;

  public ActivityFactory(TrxActivityModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(TrxActivityModule module) {
    return new ActivityFactory(module);
  }

  /** Proxies {@link TrxActivityModule#provideActivity()}. */
  public static Activity proxyProvideActivity(TrxActivityModule instance) {
    return instance.provideActivity();
  }

  @Override
  public Activity get() {
    // A null activity from the module fails here with a NullPointerException; the static proxy
    // returns it unchecked.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
