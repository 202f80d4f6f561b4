/*
 * Lets Dagger obtain DranoVoActivityModule's Activity through Provider.get(), which fails fast
 * with NullPointerException if the module was built with null. proxyProvideActivity returns the
 * value unchecked.
 */
package dranovo.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final DranoVoActivityModule module;

  public ActivityFactory(DranoVoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(DranoVoActivityModule module) {
    return new ActivityFactory(module);
  }

  public static Activity proxyProvideActivity(DranoVoActivityModule instance) {
    return instance.provideActivity();
  }
}
