/*
 * Dagger factory that creates a BriteNixTradePresenter on each get(). It calls the three-argument
 * constructor with values from the context, API and plugin providers, then runs the members
 * injector on the new object before returning it.
 */
package com.melnetix.module.main.ui.fragment.bnb.britenix;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a BriteNixTradePresenter for a BriteNixContract2 view. The type parameter only
 * narrows the view type and changes nothing at runtime.
 */
public final class BriteNixHistoryPresenter_Factory<V extends BriteNixContract2.View2> implements Factory<BriteNixTradePresenter<V>> {

    /**
     * Fills any injected fields or methods of the presenter after it is constructed.
     */
    private final MembersInjector<BriteNixTradePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi passed as the constructor's second argument.
     */
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> pluginProvider;

    public BriteNixHistoryPresenter_Factory(MembersInjector<BriteNixTradePresenter<V>> membersInjector,
                                               Provider<Context> contextProvider,
                                               Provider<WalletApi> modelProvider,
                                               Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Static entry point that only wraps the four arguments, letting V be inferred at the call
     * site.
     */
    public static <V extends BriteNixContract2.View2> Factory<BriteNixTradePresenter<V>> create(MembersInjector<BriteNixTradePresenter<V>> membersInjector,
                                                                                                     Provider<Context> contextProvider,
                                                                                                     Provider<WalletApi> modelProvider,
                                                                                                     Provider<PluginProvider> pluginProvider) {
        return new BriteNixHistoryPresenter_Factory<>(membersInjector, contextProvider, modelProvider, pluginProvider);
    }

    @Override
    public BriteNixTradePresenter<V> get() {
        // Providers are read in argument order (context, API, plugin) and are asked again on every
        // call, so two get() calls yield two presenters.
        return MembersInjectors.injectMembers(membersInjector, new BriteNixTradePresenter<V>(contextProvider.get(), modelProvider.get(), pluginProvider.get()));
    }
}
