/*
 * Builds the exchange presenter for Dagger. Each get call creates a new TrxExchangePresenter from
 * the current values of the three providers, then passes it through the members injector before
 * returning it.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchange;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

public final class TrxExchangePresenterFactory <V extends TrxExchangeContract.View2> implements Factory<TrxExchangePresenter<V>> {
    /**
     * Applies field injection after construction; the constructor arguments come from the other
     * three providers.
     */
    private final MembersInjector<TrxExchangePresenter<V>> membersInjector;
    private final Provider<Context > contextProvider;
    private final Provider<WalletApi > managerProvider;
    private final Provider<PluginProvider> configProvider;

    public TrxExchangePresenterFactory(MembersInjector<TrxExchangePresenter<V>> membersInjector, Provider<Context > contextProvider, Provider<WalletApi > managerProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.managerProvider = managerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Fetches context, API and config in the order the presenter's constructor takes them.
     * MembersInjectors.injectMembers returns the same instance it was given, once its fields are
     * filled.
     */
    @Override
    public TrxExchangePresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new TrxExchangePresenter<V>(contextProvider.get(), managerProvider.get(), configProvider.get()));
    }


    /**
     * The generic parameter lets the graph ask for a factory for whichever view type it needs; the
     * apiProvider argument becomes the factory's managerProvider.
     */
    public static <V extends TrxExchangeContract.View2> Factory<TrxExchangePresenter<V>> create(MembersInjector<TrxExchangePresenter<V>> membersInjector,
                                                                                               Provider<Context > contextProvider,
                                                                                               Provider<WalletApi> apiProvider,
                                                                                               Provider<PluginProvider> configProvider) {
        return new TrxExchangePresenterFactory<V>(membersInjector, contextProvider, apiProvider, configProvider);
    }
}
