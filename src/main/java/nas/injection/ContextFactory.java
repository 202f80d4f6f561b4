/*
 * Exposes the Nas module's Context as a Dagger factory. get() asks the module on every call and
 * turns a null result into NullPointerException. The static helper passes the value through
 * without checking it.
 */
package nas.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final NasActivityModule module;

    public ContextFactory(NasActivityModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(NasActivityModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(NasActivityModule instance) {
        return instance.provideContext();
    }

}
