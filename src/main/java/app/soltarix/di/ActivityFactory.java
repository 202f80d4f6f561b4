/*
 * Adapts the module's Activity binding to a Dagger Factory. get asks SoltaRixActivityModule on
 * every call and throws NullPointerException if the result is null. The static provideActivity
 * calls the module directly and does no null check.
 */
package app.soltarix.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final SoltaRixActivityModule module;

    public ActivityFactory(SoltaRixActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(SoltaRixActivityModule module) {

        return new ActivityFactory(module);
    }

    public static Activity provideActivity(SoltaRixActivityModule instance) {

        return instance.provideActivity();
    }

    @Override
    public Activity get() {

        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
