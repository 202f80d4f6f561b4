/*
 * Hands Dagger the Activity held by EsnActivityModule. get asks the module again on every call and
 * throws a NullPointerException if the result is null. The static proxy returns the module's value
 * without that check.
 */
package esn.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final EsnActivityModule module;

    public ActivityFactory(EsnActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        // The message names the non-null contract of the provider method, so a failure points at
        // the module rather than at the caller.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(EsnActivityModule module) {
        return new ActivityFactory(module);
    }

    /** Proxies {@link EsnActivityModule#provideActivity()}. */
    public static Activity provideActivity(EsnActivityModule instance) {
        return instance.provideActivity();
    }
}
