/*
 * Supplies the module's activity through the Factory interface, throwing a NullPointerException
 * with a message if the module returns null. The static proxy calls provideActivity directly and
 * skips that null check.
 */
package app.flow.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowActivityFactory implements Factory<Activity> {
  private final FlowActivityModule module;

  public FlowActivityFactory(FlowActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FlowActivityModule module) {
    return new FlowActivityFactory(module);
  }

  public static Activity proxyProvideActivity(FlowActivityModule instance) {
    return instance.provideActivity();
  }
}
