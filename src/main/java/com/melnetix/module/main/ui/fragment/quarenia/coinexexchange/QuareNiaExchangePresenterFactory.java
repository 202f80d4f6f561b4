/*
 * Dagger factory that builds a new QuareNiaExchangePresenter on each get. It passes a context, a
 * WalletApi and a PluginProvider from its providers, then runs the members injector on the new
 * instance before returning it.
 */
package com.melnetix.module.main.ui.fragment.quarenia.coinexexchange;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class QuareNiaExchangePresenterFactory<V extends QuareNiaExchangeContract.View2> implements Factory<QuareNiaExchangePresenter<V>> {
    /**
     * Runs after construction, so any field or method injection on the presenter happens once the
     * constructor has finished.
     */
    private final MembersInjector<QuareNiaExchangePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiProvider;
    private final Provider<PluginProvider> configProvider;

    public QuareNiaExchangePresenterFactory(MembersInjector<QuareNiaExchangePresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider3) {
        this.membersInjector = membersInjector;
        this.contextProvider = provider;
        this.apiProvider = provider2;
        this.configProvider = provider3;
    }

    public static <V extends QuareNiaExchangeContract.View2> Factory<QuareNiaExchangePresenter<V>> create(MembersInjector<QuareNiaExchangePresenter<V>> membersInjector, Provider<Context> provider, Provider<WalletApi> provider2, Provider<PluginProvider> provider3) {
        return new QuareNiaExchangePresenterFactory(membersInjector, provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public QuareNiaExchangePresenter<V> get() {
        // The three providers are asked on every call and nothing is cached here, so each
        // presenter gets whatever instances those providers hand out.
        return MembersInjectors.injectMembers(this.membersInjector, new QuareNiaExchangePresenter(this.contextProvider.get(), this.apiProvider.get(), this.configProvider.get()));
    }
}
