/*
 * Supplies the NewsletterModule's Activity as a Dagger Factory. Each get() calls the module again
 * and throws a NullPointerException on a null result; proxyProvideActivity skips that check and
 * returns whatever the module holds.
 */
package app.newsletter.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final NewsletterModule module;

  public ActivityFactory(NewsletterModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(NewsletterModule module) {
    return new ActivityFactory(module);
  }

  public static Activity proxyProvideActivity(NewsletterModule instance) {
    return instance.provideActivity();
  }
}
