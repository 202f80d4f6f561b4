/*
 * Supplies the NewsletterModule's Context as a Dagger Factory. Each get() calls the module again
 * and throws a NullPointerException on a null result; proxyProvideContext skips that check and
 * returns whatever the module holds.
 */
package app.newsletter.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final NewsletterModule module;

  public ContextFactory(NewsletterModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(NewsletterModule module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(NewsletterModule instance) {
    return instance.provideContext();
  }
}
