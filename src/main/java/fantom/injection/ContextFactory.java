/*
 * Exposes FantomActivityModule.provideContext as a Dagger Factory. DaggerFantomActivityComponent
 * builds one per module through create, and each of its presenter factories reads the Context from
 * it.
 */
package fantom.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final FantomActivityModule module;

    public ContextFactory(FantomActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Nothing is cached, so each get calls the module again. A module holding a null activity
        // ends in NullPointerException here rather than at build time.
        return Preconditions
                .checkNotNull(
                        module.provideContext(),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(FantomActivityModule module) {
        return new ContextFactory(module);
    }

    /**
     * Proxies {@link FantomActivityModule#provideContext()}.
     */
    public static Context provideContext(FantomActivityModule instance) {
        return instance.provideContext();
    }
}
