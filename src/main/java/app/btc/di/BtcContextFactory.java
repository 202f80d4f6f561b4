/*
 * Factory for the Context binding of the BTC graph. Each get() rereads the module's activity and
 * throws NullPointerException with a message if it is null, while the static provideContext skips
 * that check.
 */
package app.btc.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BtcContextFactory implements Factory<Context> {
    private final BtcActivityModule module;

    public BtcContextFactory(BtcActivityModule module) {
        this.module = module;
    }

    public static Factory<Context> create(BtcActivityModule module) {
        return new BtcContextFactory(module);
    }

    public static Context provideContext(BtcActivityModule instance) {
        return instance.provideContext();
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
