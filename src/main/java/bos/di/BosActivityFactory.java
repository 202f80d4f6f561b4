/*
 * Lets Dagger get the module's Activity through Provider.get(), which throws NullPointerException
 * with the message below if the module holds null. The static proxy returns the raw value without
 * that check.
 */
package bos.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BosActivityFactory implements Factory<Activity> {
    private final BosActivityModule module;

    public BosActivityFactory(BosActivityModule module) {
        this.module = module;
    }

    @Override
    public Activity get() {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new factory, but every factory reads the same module field.
     */
    public static Factory<Activity> create(BosActivityModule module) {
        return new BosActivityFactory(module);
    }

    public static Activity proxyProvideActivity(BosActivityModule instance) {
        return instance.provideActivity();
    }
}
