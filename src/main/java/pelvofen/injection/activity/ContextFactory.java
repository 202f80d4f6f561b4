/*
 * Supplies the module's Context to Dagger. get calls provideContext on every request and fails
 * with a NullPointerException on null, while the static proxy returns the value unchecked.
 * DaggerPelvofenActivityComponent builds its contextProvider through create.
 */
package pelvofen.injection.activity;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final PelvofenActivityModule module;

  public ContextFactory(PelvofenActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(PelvofenActivityModule module) {
    return new ContextFactory(module);
  }

  /**
   * Proxies {@link PelvofenActivityModule#provideContext()}.
   */
  public static Context proxyProvideContext(PelvofenActivityModule instance) {
    return instance.provideContext();
  }
}
