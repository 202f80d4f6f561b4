/*
 * Adapts PelvofenActivityModule.provideActivity into a Dagger Factory. get asks the module again
 * on each call and turns a null result into a NullPointerException, while the static proxy returns
 * the raw value without checking.
 */
package pelvofen.injection.activity;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final PelvofenActivityModule module;

  public ActivityFactory(PelvofenActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(PelvofenActivityModule module) {
    return new ActivityFactory(module);
  }

  /**
   * Proxies {@link PelvofenActivityModule#provideActivity()}.
   */
  public static Activity proxyProvideActivity(PelvofenActivityModule instance) {
    return instance.provideActivity();
  }
}
