/*
 * Builds EdgewarePresenter instances for injection from three providers, one for each constructor
 * argument, plus a members injector that runs on each new instance. create is a static shortcut
 * for the constructor. get calls each provider again on every request.
 */
package com.melnetix.module.main.ui.fragment.edgeware;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EdgewarePresenter_Factory<V extends EdgewareContract.ViewContract> implements Factory<EdgewarePresenter<V>> {
    /**
     * Runs on each presenter after construction, covering any injected members that the
     * constructor does not take.
     */
    private final MembersInjector<EdgewarePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public EdgewarePresenter_Factory(MembersInjector<EdgewarePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    public static <V extends EdgewareContract.ViewContract> Factory<EdgewarePresenter<V>> create(MembersInjector<EdgewarePresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        // The providers are stored here and are asked for values only when get is called.
        return new EdgewarePresenter_Factory(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }

    @Override
    public EdgewarePresenter<V> get() {
        // Every call constructs a new presenter and runs the members injector on it before
        // returning it.
        return MembersInjectors.injectMembers(this.membersInjector, new EdgewarePresenter(this.contextProvider.get(), this.walletApiProvider.get(), this.pluginProvider.get()));
    }
}
