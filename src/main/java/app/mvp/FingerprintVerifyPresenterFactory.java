/*
 * Dagger factory for FingerprintVerifyPresenter. get() builds a new presenter from the current
 * Context, WalletApi and PluginProvider values, passes it through the members injector and returns
 * the injected instance. create() is a static shortcut for the constructor.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class FingerprintVerifyPresenterFactory<V extends FingerprintContract.FingerprintView> implements Factory<FingerprintVerifyPresenter<V>> {
    /**
     * Runs member injection on each presenter once its constructor has finished.
     */
    private final MembersInjector<FingerprintVerifyPresenter<V>> membersInjector;
    /**
     * Uses the fully qualified Context type and is read once per get(), as the other providers
     * are.
     */
    private final Provider<android.content.Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public FingerprintVerifyPresenterFactory(MembersInjector<FingerprintVerifyPresenter<V>>
                                                              membersInjector
            , Provider<android.content.Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public FingerprintVerifyPresenter<V> get() {
        // A new presenter is built on every call, so this factory never hands out the same
        // instance twice.
        return MembersInjectors.injectMembers(
                membersInjector
                , new FingerprintVerifyPresenter<>(contextProvider.get()
                        , dataProvider.get()
                        , configProvider.get()));
    }

    public static <V extends FingerprintContract.FingerprintView> Factory<FingerprintVerifyPresenter<V>> create(
            MembersInjector<FingerprintVerifyPresenter<V>> membersInjector
            , Provider<android.content.Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Hands the four arguments straight to the constructor.
        return new FingerprintVerifyPresenterFactory<>(membersInjector
                , contextProvider
                , dataProvider
                , configProvider);
    }
}
