/*
 * Factory for the Context binding of the Polygon graph. Each get() rereads the module's activity
 * and throws NullPointerException with a message when it is null, while the static provideContext
 * skips that check.
 */
package app.polygon.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolygonContextFactory implements Factory<Context> {
    private final PolygonActivityModule module;

    public PolygonContextFactory(PolygonActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(PolygonActivityModule module) {
        return new PolygonContextFactory(module);
    }

    public static Context provideContext(PolygonActivityModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
