/*
 * Exposes the module's Activity through Dagger's Factory interface, where get() turns a null from
 * provideActivity into a NullPointerException with the message below. proxyProvideActivity calls
 * the module directly, without that null check.
 */
package app.elsazo.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HecoActivityFactory implements Factory<Activity> {
  private final HecoActivityModule module;

  public HecoActivityFactory(HecoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(HecoActivityModule module) {
    return new HecoActivityFactory(module);
  }

  /** Proxies {@link HecoActivityModule#provideActivity()}. */
  public static Activity proxyProvideActivity(HecoActivityModule instance) {
    return instance.provideActivity();
  }
}
