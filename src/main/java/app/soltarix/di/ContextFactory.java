/*
 * Adapts the module's Context binding to a Dagger Factory, which DaggerSoltaRixComponent builds
 * through create as its shared Context provider. get asks the module on every call and rejects
 * null. The static provideContext does no null check.
 */
package app.soltarix.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final SoltaRixActivityModule module;

    public ContextFactory(SoltaRixActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(SoltaRixActivityModule module) {

        return new ContextFactory(module);
    }

    public static Context provideContext(SoltaRixActivityModule instance) {

        return instance.provideContext();
    }

    @Override
    public Context get() {

        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
