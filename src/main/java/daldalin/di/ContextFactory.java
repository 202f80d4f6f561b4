/*
 * Supplies the ActivityModule's Context through a Dagger Factory. get() asks the module on every
 * call and throws NullPointerException if it returns null. The static provideContext returns the
 * value without checking.
 */
package daldalin.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ActivityModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
