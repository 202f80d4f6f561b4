/*
 * Hands Dagger the Context held by VaporActivityModule, which is the same Activity object. get
 * asks the module again on each call and throws a NullPointerException on null. VaporComponentImpl
 * feeds this factory into every presenter factory it builds.
 */
package vapor.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final VaporActivityModule module;

    public ContextFactory(VaporActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A module built with a null Activity fails here, when a presenter first asks for its
        // Context.
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(VaporActivityModule module) {
        return new ContextFactory(module);
    }

    /**
     * Proxies {@link VaporActivityModule#provideContext()}.
     */
    public static Context provideContext(VaporActivityModule instance) {
        return instance.provideContext();
    }
}
