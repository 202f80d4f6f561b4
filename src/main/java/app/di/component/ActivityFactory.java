/*
 * Supplies the Activity binding by asking ActivityModule on each get() call, so it returns the
 * activity that module holds.
 */
package app.di.component;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {

        this.module = module;
    }

    @Override
    public Activity get() {
        // Throws NullPointerException with this message if the module was built with a null
        // activity.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }


    public static Activity provideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }


}
