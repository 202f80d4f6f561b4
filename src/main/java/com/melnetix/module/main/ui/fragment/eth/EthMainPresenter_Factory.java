/*
 * Builds EthMainPresenter instances for Dagger: get() pulls a Context, WalletApi and
 * PluginProvider from their providers, constructs the presenter with them and runs the members
 * injector on it before returning it.
 */
package com.melnetix.module.main.ui.fragment.eth;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthMainPresenter_Factory<V extends EthFragmentContract.View2> implements Factory<EthMainPresenter<V>> {
    private final MembersInjector<EthMainPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    /**
     * Supplies the WalletApi passed as the presenter's second constructor argument.
     */
    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EthMainPresenter_Factory(MembersInjector<EthMainPresenter<V>> membersInjector,
                                    Provider<Context> contextProvider,
                                    Provider<WalletApi> dataManagerProvider,
                                    Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EthMainPresenter<V> get() {
        // Each call constructs a new presenter and asks every provider again, so this factory
        // keeps no shared instance. Member injection runs after construction, so injected fields
        // are not yet set inside the presenter's constructor.
        return MembersInjectors.injectMembers(membersInjector, new EthMainPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginsProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, keeping the view type parameter V.
     */
    public static <V extends EthFragmentContract.View2> Factory<EthMainPresenter<V>> create(MembersInjector<EthMainPresenter<V>> membersInjector,
                                                                                            Provider<Context> contextProvider,
                                                                                            Provider<WalletApi> dataManagerProvider,
                                                                                            Provider<PluginProvider> pluginsProvider) {
        return new EthMainPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
