/*
 * Wraps VeChainActivityModule.provideContext() as a Factory<Context>;
 * DaggerVeChainActivityComponent builds its contextProvider through create(). get() rejects null
 * with NullPointerException, while proxyProvideContext() returns the value unchecked.
 */
package v.k.c.vechain.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @desciption: VeChain模块的Context
 */

public final class ContextProvider implements Factory<Context> {
    private final VeChainActivityModule module;

    public ContextProvider(VeChainActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(VeChainActivityModule module) {
        return new ContextProvider(module);
    }

    public static Context proxyProvideContext(VeChainActivityModule instance) {
        return instance.provideContext();
    }
}
