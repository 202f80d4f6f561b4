/*
 * Supplies the Context binding from ActivityModule on each get(), yielding the same activity
 * object that the Activity binding returns.
 */
package app.di.component;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final ActivityModule module;

    public ContextFactory(ActivityModule module) {

        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ActivityModule module) {
        return new ContextFactory(module);
    }


    /**
     * Unlike get(), this static path returns the module's value with no null check.
     */
    public static Context provideContext(ActivityModule instance) {
        return instance.provideContext();
    }


}
