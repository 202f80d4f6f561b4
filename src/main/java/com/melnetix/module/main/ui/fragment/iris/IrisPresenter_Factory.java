/*
 * Builds IrisPresenter instances for injection. Each get call constructs a presenter from the
 * context, API and plugin providers and runs the members injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.iris;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class IrisPresenter_Factory<V extends IrisContract.View2> implements Factory<IrisPresenter<V>> {

    /**
     * Applies member injection to every presenter once it has been constructed.
     */
    private final MembersInjector<IrisPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public IrisPresenter_Factory(MembersInjector<IrisPresenter<V>> membersInjector,
                                 Provider<Context> contextProvider,
                                 Provider<WalletApi> walletProvider,
                                 Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends IrisContract.View2> Factory<IrisPresenter<V>> create(
            MembersInjector<IrisPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new IrisPresenter_Factory<V>(membersInjector, contextProvider, walletProvider, pluginsProvider);
    }

    @Override
    public IrisPresenter<V> get() {
        // A new presenter results from each call; MembersInjectors.injectMembers returns that same
        // instance after injecting its members.
        return MembersInjectors.injectMembers(membersInjector,
                new IrisPresenter<V>(contextProvider.get(), walletProvider.get(), pluginsProvider.get()));
    }
}
