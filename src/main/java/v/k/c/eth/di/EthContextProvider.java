/*
 * Wraps EthActivityModule.provideContext() as a Factory<Context>; DaggerEthActivityComponent
 * builds its contextProvider through create(). get() rejects a null result with
 * NullPointerException, whereas proxyProvideContext() returns the module's value unchecked.
 */
package v.k.c.eth.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EthContextProvider implements Factory<Context> {
    private final EthActivityModule module;

    public EthContextProvider(EthActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(EthActivityModule module) {
        return new EthContextProvider(module);
    }

    public static Context proxyProvideContext(EthActivityModule instance) {
        return instance.provideContext();
    }
}
