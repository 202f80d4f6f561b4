/*
 * Dagger factory for LockPresenter. Each get() reads a Context, WalletApi and PluginProvider from
 * the providers, constructs a new presenter, runs the members injector on it and returns it.
 * create() offers the same construction as a static method.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class LockPresenterFactory<V extends BaseView> implements Factory<LockPresenter<V>> {
    /**
     * Performs member injection on each presenter right after construction.
     */
    private final MembersInjector<LockPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public LockPresenterFactory(MembersInjector<LockPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public LockPresenter<V> get() {
        // Builds a new presenter on every call, with the providers read in constructor parameter
        // order.
        return MembersInjectors.injectMembers(
                membersInjector
                , new LockPresenter<>(contextProvider.get()
                        , dataProvider.get()
                        , configProvider.get()));
    }

    public static <V extends BaseView> Factory<LockPresenter<V>> create(
            MembersInjector<LockPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Static equivalent of the constructor, forwarding all four arguments.
        return new LockPresenterFactory<>(membersInjector
                , contextProvider
                , dataProvider
                , configProvider);
    }
}
