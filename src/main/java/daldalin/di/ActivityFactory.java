/*
 * Supplies the Activity held by an ActivityModule as a Dagger Factory. get() asks the module on
 * every call and throws NullPointerException if it returns null. The static provideActivity skips
 * that check.
 */
package daldalin.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {

    private final ActivityModule module;

    public ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
