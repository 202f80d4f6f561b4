/*
 * Dagger factory that builds a SecretNetworkTransferPresenter from context, WalletApi and
 * PluginProvider providers and then runs a members injector on it. Each get() call constructs a
 * new presenter.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class SecretNetworkTransferPresenter_Factory<V extends SecretNetworkConfirmTransferContract.ConfirmTransferView> implements Factory<SecretNetworkTransferPresenter<V>> {
    /**
     * Applied to every presenter after construction, for members the constructor does not set.
     */
    private final MembersInjector<SecretNetworkTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataManagerProvider;

    private final Provider<PluginProvider> configProvider;

    /**
     * Stores the four collaborators. Nothing is resolved until get() is called.
     */
    public SecretNetworkTransferPresenter_Factory(MembersInjector<SecretNetworkTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.configProvider = configProvider;
    }

    @Override
    public SecretNetworkTransferPresenter<V> get() {
        // Provider values are read on each call, and MembersInjectors.injectMembers returns the
        // same presenter after injecting it.
        return MembersInjectors.injectMembers(membersInjector, new SecretNetworkTransferPresenter<V>(contextProvider.get(), dataManagerProvider.get(), configProvider.get()));
    }

    /**
     * Static creator that carries the view type parameter V through to the factory, as the
     * constructor does.
     */
    public static <V extends SecretNetworkConfirmTransferContract.ConfirmTransferView> Factory<SecretNetworkTransferPresenter<V>> create(MembersInjector<SecretNetworkTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
        return new SecretNetworkTransferPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, configProvider);
    }
}
