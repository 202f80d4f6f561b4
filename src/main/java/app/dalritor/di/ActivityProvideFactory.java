/*
 * Adapts an ActivityModule into a Dagger Factory for Activity: get() asks the module on every call
 * and turns a null result into a NullPointerException. The static provideActivity calls the module
 * directly, without that null check.
 */
package app.dalritor.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvideFactory implements Factory<Activity> {
    private final ActivityModule module;

    public ActivityProvideFactory(ActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityProvideFactory(module);
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Activity provideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }
}
