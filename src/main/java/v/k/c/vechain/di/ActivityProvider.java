/*
 * Adapts VeChainActivityModule.provideActivity() to a Factory<Activity>. get() asks the module on
 * every call and throws NullPointerException if it returns null, whereas proxyProvideActivity()
 * returns the module's value directly with no check.
 */
package v.k.c.vechain.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @desciption: VeChain模块的activity
 */
public final class ActivityProvider implements Factory<Activity> {
    private final VeChainActivityModule module;

    public ActivityProvider(VeChainActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(VeChainActivityModule module) {
        return new ActivityProvider(module);
    }

    public static Activity proxyProvideActivity(VeChainActivityModule instance) {
        return instance.provideActivity();
    }
}
