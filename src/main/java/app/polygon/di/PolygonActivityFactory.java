/*
 * Factory for the Activity binding of the Polygon graph. get() returns the module's activity and
 * throws NullPointerException if it is null, while the static provideActivity helper skips that
 * check.
 */
package app.polygon.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PolygonActivityFactory implements Factory<Activity> {
    private final PolygonActivityModule module;

    public PolygonActivityFactory(PolygonActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(PolygonActivityModule module) {
        return new PolygonActivityFactory(module);
    }

    public static Activity provideActivity(PolygonActivityModule instance) {
        return instance.provideActivity();
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
