/*
 * Exposes the Context held by an OntActivityModule as a Factory. get() rejects null, while the
 * static proxy passes the module's value through unchecked.
 */
package di.ont;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the context held by {@link OntActivityModule}.
 */
public final class OntContextFactory implements Factory<Context> {

  private final OntActivityModule module;

  public OntContextFactory(OntActivityModule module) {
    this.module = module;
  }

  public static Factory<Context> create(OntActivityModule module) {
    return new OntContextFactory(module);
  }

  /**
   * Skips the null check that get() applies, so a module built with a null activity returns null
   * here.
   */
  public static Context proxyProvideContext(OntActivityModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    // The context is the module's activity, so a null activity surfaces here as
    // NullPointerException with this message.
    return Preconditions.checkNotNull(this.module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
