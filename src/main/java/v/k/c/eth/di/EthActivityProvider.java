/*
 * Adapts EthActivityModule.provideActivity() to a Factory<Activity>. get() asks the module each
 * time and throws NullPointerException on null, while proxyProvideActivity() calls the module
 * directly with no null check.
 */
package v.k.c.eth.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EthActivityProvider implements Factory<Activity> {
    private final EthActivityModule module;

    public EthActivityProvider(EthActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(EthActivityModule module) {
        return new EthActivityProvider(module);
    }

    public static Activity proxyProvideActivity(EthActivityModule instance) {
        return instance.provideActivity();
    }
}
