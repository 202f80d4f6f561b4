/*
 * Dagger factory that yields the activity held by a BtcActivityModule. get() rejects a null
 * activity, while the static provideActivity helper returns whatever the module holds.
 */
package app.btc.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtcActivityFactory implements Factory<Activity> {
    private final BtcActivityModule module;

    public BtcActivityFactory(BtcActivityModule module) {
        this.module = module;
    }

    public static Factory<Activity> create(BtcActivityModule module) {
        return new BtcActivityFactory(module);
    }

    public static Activity provideActivity(BtcActivityModule instance) {
        return instance.provideActivity();
    }

    @Override
    public Activity get() {
        // A module created with a null activity fails here with NullPointerException, not when the
        // component is built.
        return Preconditions.checkNotNull(
                module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
