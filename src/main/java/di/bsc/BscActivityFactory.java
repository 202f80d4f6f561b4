/*
 * Exposes the Activity stored in a BscActivityModule as a Factory. get() rejects a null activity,
 * while the static proxy hands the value back unchecked.
 */
package di.bsc;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the activity held by {@link BscActivityModule}.
 */
public final class BscActivityFactory implements Factory<Activity> {

    private final BscActivityModule module;

    public BscActivityFactory(BscActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(BscActivityModule module) {
        return new BscActivityFactory(module);
    }

    /**
     * Calls the module directly with no null check, so a module constructed with a null activity
     * yields null here.
     */
    public static Activity proxyProvideActivity(BscActivityModule instance) {
        return instance.provideActivity();
    }

    @Override
    public Activity get() {
        // A module holding a null activity makes this throw NullPointerException with the message
        // below instead of returning null.
        return Preconditions.checkNotNull(this.module.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
