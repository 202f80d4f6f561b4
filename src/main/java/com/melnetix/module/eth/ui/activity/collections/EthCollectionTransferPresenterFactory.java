/*
 * Builds presenters for the collection transfer screen. Each get call pulls a context, an API
 * client and a plugin provider from its providers, constructs a new presenter, and runs the
 * members injector over it before returning it. The static create method only wraps the
 * constructor, keeping the view type parameter.
 */
package com.melnetix.module.eth.ui.activity.collections;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EthCollectionTransferPresenterFactory<V extends EthCollectionTransferContract.View2>
        implements Factory<EthCollectionTransferPresenter<V>> {
    private final MembersInjector<EthCollectionTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> pluginConfigProvider;

    /**
     * Stores the four collaborators as given; none of them is called until get, so each get
     * resolves every provider once.
     */
    public EthCollectionTransferPresenterFactory(
            MembersInjector<EthCollectionTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public EthCollectionTransferPresenter<V> get() {
        // Construction happens before member injection, so injected fields are set on a fully
        // built presenter, and each get returns a new instance.
        return MembersInjectors.injectMembers(
                membersInjector,
                new EthCollectionTransferPresenter<V>(
                        contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
    }

    public static <V extends EthCollectionTransferContract.View2> Factory<EthCollectionTransferPresenter<V>> create(
            MembersInjector<EthCollectionTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginConfigProvider) {
        return new EthCollectionTransferPresenterFactory<V>(
                membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
    }
}
