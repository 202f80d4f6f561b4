/*
 * Hands Dagger the Context held by EsnActivityModule, which is the same Activity object. get asks
 * the module again on each call and throws a NullPointerException on null. EsnComponentImpl feeds
 * this factory into every presenter factory it builds.
 */
package esn.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final EsnActivityModule module;

    public ContextFactory(EsnActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A module built with a null Activity fails here, when a presenter first asks for its
        // Context, not when the module is built.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(EsnActivityModule module) {
        return new ContextFactory(module);
    }

    /** Proxies {@link EsnActivityModule#provideContext()}. */
    public static Context provideContext(EsnActivityModule instance) {
        return instance.provideContext();
    }
}
