/*
 * Exposes the Activity held by an OntActivityModule as a Factory. get() rejects null, while the
 * static proxy returns the module's value unchecked.
 */
package di.ont;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity held by {@link OntActivityModule}.
 */
public final class OntActivityFactory implements Factory<Activity> {

  private final OntActivityModule module;

  public OntActivityFactory(OntActivityModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(OntActivityModule module) {
    return new OntActivityFactory(module);
  }

  /**
   * Calls the module directly with no null check, so a module built with a null activity yields
   * null here.
   */
  public static Activity proxyProvideActivity(OntActivityModule instance) {
    return instance.provideActivity();
  }

  @Override
  public Activity get() {
    // A null activity in the module makes this throw NullPointerException with the message below.
    return Preconditions.checkNotNull(this.module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
