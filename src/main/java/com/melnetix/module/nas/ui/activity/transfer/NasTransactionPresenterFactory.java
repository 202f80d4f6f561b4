/*
 * Builds NasTransactionPresenter instances for Dagger. Each get() takes a context, a WalletApi and
 * a PluginProvider from its providers and passes them to the constructor. It then applies the
 * members injector to the new presenter so that field injection follows construction. The static
 * create method only wraps the constructor.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NasTransactionPresenterFactory<V extends NasTransferContract.View2> implements Factory<NasTransactionPresenter<V>> {
    /**
     * Run over each presenter after it is constructed, to fill fields the constructor does not
     * take.
     */
    private final MembersInjector<NasTransactionPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> configProvider;

    public NasTransactionPresenterFactory(
            MembersInjector<NasTransactionPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> dataManagerProvider,
            Provider<PluginProvider> configProvider) {
      this.membersInjector = membersInjector;
      this.contextProvider = contextProvider;
      this.dataManagerProvider = dataManagerProvider;
      this.configProvider = configProvider;
    }

    @Override
    public NasTransactionPresenter<V> get() {
      // No caching here: every call returns a newly constructed and injected presenter.
      return MembersInjectors.injectMembers(this.membersInjector, new NasTransactionPresenter<>(this.contextProvider.get(),
              this.dataManagerProvider.get(), this.configProvider.get()));
    }

    public static <V extends NasTransferContract.View2> Factory<NasTransactionPresenter<V>> create(
            MembersInjector<NasTransactionPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> configProvider) {
      return new NasTransactionPresenterFactory<>(membersInjector, contextProvider, dataManagerProvider, configProvider);
    }
}
