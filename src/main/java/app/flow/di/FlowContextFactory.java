/*
 * Supplies the module's activity as a Context and throws a NullPointerException with a message if
 * the module returns null. DaggerFlowActivityComponent wires it as the context for every presenter
 * factory; the static proxy skips the null check.
 */
package app.flow.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlowContextFactory implements Factory<Context> {
  private final FlowActivityModule module;

  public FlowContextFactory(FlowActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FlowActivityModule module) {
    return new FlowContextFactory(module);
  }

  public static Context proxyProvideContext(FlowActivityModule instance) {
    return instance.provideContext();
  }
}
