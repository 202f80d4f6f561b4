package com.melnetix.module.torrenix.ui.activity.txdetail;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory that builds a new TransactionDetailPresenter on every get().
 */
public final class TorrenixTransactionDetailPresenter_Factory<V extends TransactionDetailContract.TransactionDetailView> implements Factory<TransactionDetailPresenter<V>> {
    private final MembersInjector<TransactionDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> serviceProvider;
    private final Provider<PluginProvider> pluginsProvider;
    
    public TorrenixTransactionDetailPresenter_Factory(MembersInjector<TransactionDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.pluginsProvider = pluginsProvider;
    }
    
    @Override
    public TransactionDetailPresenter<V> get() {
        // The constructor arguments are read from the providers first. Member injection then runs
        // on the built object before it is returned, so injected fields are set only after the
        // constructor has finished.
        return MembersInjectors.injectMembers(membersInjector, new TransactionDetailPresenter<V>(contextProvider.get(), serviceProvider.get(), pluginsProvider.get()));
    }
    
    public static <V extends TransactionDetailContract.TransactionDetailView> Factory<TransactionDetailPresenter<V>> create(MembersInjector<TransactionDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> serviceProvider, Provider<PluginProvider> pluginsProvider) {
        return new TorrenixTransactionDetailPresenter_Factory<V>(membersInjector, contextProvider, serviceProvider, pluginsProvider);
    }
}
