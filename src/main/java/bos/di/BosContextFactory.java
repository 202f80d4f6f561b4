/*
 * Exposes the module's Activity under the Context type. get() throws NullPointerException with the
 * message below when the module holds null, while proxyProvideContext skips that check.
 */
package bos.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BosContextFactory implements Factory<Context> {
    private final BosActivityModule module;

    public BosContextFactory(BosActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns a new factory over the same module, with no caching.
     */
    public static Factory<Context> create(BosActivityModule module) {
        return new BosContextFactory(module);
    }

    public static Context proxyProvideContext(BosActivityModule instance) {
        return instance.provideContext();
    }
}
