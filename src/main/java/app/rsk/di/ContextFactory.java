/*
 * Supplies the Context of an ActivityModule, which is the module's Activity itself, to the graph
 * as a Factory; get() rejects null, but the static proxy does not check.
 */
package app.rsk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Throws NullPointerException with this message if the module holds a null Activity.
        return Preconditions.checkNotNull(
            module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ContextFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideContext()}.
     */
    public static Context proxyProvideContext(ActivityModule instance) {
        return instance.provideContext();
    }
}
