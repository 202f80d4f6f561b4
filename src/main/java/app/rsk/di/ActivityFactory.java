/*
 * Supplies the Activity held by an ActivityModule to the dependency graph as a Factory and rejects
 * a null result, while the static proxy calls the module directly with no null check.
 */
package app.rsk.di;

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
        // If the module returns null, this throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
            module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }

    /**
     * Proxies {@link ActivityModule#provideActivity()}.
     */
    public static Activity proxyProvideActivity(ActivityModule instance) {
        return instance.provideActivity();
    }
}
