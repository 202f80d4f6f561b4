/*
 * Exposes the DranoVoActivityModule's Activity as a Context. DaggerDranoVoActivityComponent
 * creates one of these first and passes it to every presenter factory. A module built with a null
 * activity therefore shows up here as a NullPointerException on get().
 */
package dranovo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final DranoVoActivityModule module;

    public ContextFactory(DranoVoActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(DranoVoActivityModule module) {
        return new ContextFactory(module);
    }

    public static Context proxyProvideContext(DranoVoActivityModule instance) {
        return instance.provideContext();
    }
}
