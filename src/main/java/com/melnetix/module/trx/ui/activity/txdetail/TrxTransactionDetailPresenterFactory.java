/*
 * Builds TrxTransactionDetailPresenter instances for Dagger. Each get() takes a Context, WalletApi
 * and PluginProvider from its providers, constructs a new presenter and then runs the members
 * injector over it. The static create method builds the factory with the generic view type
 * inferred, so callers need not spell it out.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TrxTransactionDetailPresenterFactory<V extends TrxTransactionDetailContract.View2>
        implements Factory<TrxTransactionDetailPresenter<V>> {
    /**
     * Applied only after construction, so any field injection lands on a presenter whose
     * constructor has already run.
     */
    private final MembersInjector<TrxTransactionDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public TrxTransactionDetailPresenterFactory(
            MembersInjector<TrxTransactionDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public TrxTransactionDetailPresenter<V> get() {
        // A new presenter is made on every call; this factory keeps no instance between calls.
        return MembersInjectors.injectMembers(membersInjector,new TrxTransactionDetailPresenter<V>(contextProvider.get(),dataManagerProvider.get(),pluginsProvider.get()));
    }

    public static <V extends TrxTransactionDetailContract.View2> Factory<TrxTransactionDetailPresenter<V>> create(
            MembersInjector<TrxTransactionDetailPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> pluginsProvider) {
        return new TrxTransactionDetailPresenterFactory<V>(membersInjector, contextProvider, dataManagerProvider, pluginsProvider);
    }
}
