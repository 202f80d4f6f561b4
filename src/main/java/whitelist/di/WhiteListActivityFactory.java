/*
 * Exposes the Activity held by a WhiteListModule as a Factory whose get rejects a null result.
 */
package whitelist.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WhiteListActivityFactory implements Factory<Activity> {
  private final WhiteListModule module;

  public WhiteListActivityFactory(WhiteListModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // The module is asked on every get, so a null activity from the module constructor surfaces
    // here as NullPointerException.
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(WhiteListModule module) {
    return new WhiteListActivityFactory(module);
  }

  /**
   * Returns the module's activity with no null check, unlike get.
   */
  public static Activity proxyProvideActivity(WhiteListModule instance) {
    return instance.provideActivity();
  }
}
