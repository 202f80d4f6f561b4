/*
 * Exposes the Context stored in a BscActivityModule as a Factory. get() rejects null, while the
 * static proxy passes the module's value through unchecked.
 */
package di.bsc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the context held by {@link BscActivityModule}.
 */
public final class BscContextFactory implements Factory<Context> {

    private final BscActivityModule module;

    public BscContextFactory(BscActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(BscActivityModule module) {
        return new BscContextFactory(module);
    }

    /**
     * Skips the null check that get() applies, so a module built with a null activity returns null
     * from here.
     */
    public static Context proxyProvideContext(BscActivityModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        // The context is the module's activity, so a null activity surfaces here as
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
