/*
 * Dagger-style factory for TrxTransferPresenter: get() constructs a new presenter from the current
 * context, wallet API and plugin provider values, then runs the members injector on it before
 * handing it out. The static create method wires the same four collaborators into a factory
 * instance.
 */
package app.trx.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TrxTransferPresenter_Factory<V extends TrxTransferContract.View2> implements Factory<TrxTransferPresenter<V>> {
    /**
     * Runs after the constructor, so members it injects cannot be used during construction.
     */
    private final MembersInjector<TrxTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;

    public TrxTransferPresenter_Factory(MembersInjector<TrxTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public TrxTransferPresenter<V> get() {
        // Each call queries the providers again and returns a fresh presenter rather than a shared
        // instance.
        return MembersInjectors.injectMembers(this.membersInjector, new TrxTransferPresenter(this.contextProvider.get(), this.dataManagerProvider.get(), this.pluginProvider.get()));
    }

    public static <V extends TrxTransferContract.View2> Factory<TrxTransferPresenter<V>> create(MembersInjector<TrxTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginProvider) {
        // Returns a new factory on every call; the same collaborators can be wired into several
        // factories.
        return new TrxTransferPresenter_Factory(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
    }
}
