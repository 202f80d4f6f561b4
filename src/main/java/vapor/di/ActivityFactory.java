/*
 * Hands Dagger the Activity held by VaporActivityModule. get asks the module again on every call
 * and throws a NullPointerException if it gets null. The static proxy returns the module's value
 * without that check.
 */
package vapor.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final VaporActivityModule module;

    public ActivityFactory(VaporActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        // The message names the non-null contract of the provider method, so a failure points at
        // the module.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(VaporActivityModule module) {
        return new ActivityFactory(module);
    }

    /**
     * Proxies {@link VaporActivityModule#provideActivity()}.
     */
    public static Activity provideActivity(VaporActivityModule instance) {
        return instance.provideActivity();
    }
}
