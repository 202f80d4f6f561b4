/*
 * Exposes the Nas module's Activity as a Dagger factory. get() queries the module on every call
 * and throws NullPointerException with a fixed message on null. The static helper returns the
 * value unchecked.
 */
package nas.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final NasActivityModule module;

    public ActivityFactory(NasActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(NasActivityModule module) {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(NasActivityModule instance) {
        return instance.provideActivity();
    }

}
