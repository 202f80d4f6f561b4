/*
 * Dagger factory for QuareNiaExchangePresenter. Each get() constructs a new presenter from the
 * context, WalletApi and PluginProvider providers and applies the members injector before
 * returning it, so one factory can serve many QuareNiaContract.View2 views.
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
 * Builds QuareNiaExchangePresenter instances for QuareNiaContract.View2 views. The type parameter only
 * narrows the view type and has no runtime effect.
 */
public final class BriteNixRecordPresenter_Factory<V extends QuareNiaContract.View2> implements Factory<QuareNiaExchangePresenter<V>> {

    /**
     * Applied after construction to complete the object that get() returns.
     */
    private final MembersInjector<QuareNiaExchangePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> pluginProvider;

    /**
     * The constructor only stores the four references; no provider is read until get() is called.
     */
    public BriteNixRecordPresenter_Factory(MembersInjector<QuareNiaExchangePresenter<V>> membersInjector,
                                              Provider<Context> contextProvider,
                                              Provider<WalletApi> modelProvider,
                                              Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.pluginProvider = pluginProvider;
    }

    /**
     * Same as the constructor but lets the compiler infer V from the caller.
     */
    public static <V extends QuareNiaContract.View2> Factory<QuareNiaExchangePresenter<V>> create(MembersInjector<QuareNiaExchangePresenter<V>> membersInjector,
                                                                                              Provider<Context> contextProvider,
                                                                                              Provider<WalletApi> modelProvider,
                                                                                              Provider<PluginProvider> pluginProvider) {
        return new BriteNixRecordPresenter_Factory<>(membersInjector, contextProvider, modelProvider, pluginProvider);
    }

    @Override
    public QuareNiaExchangePresenter<V> get() {
        // Providers are queried in constructor order (context, API, plugin) once per call, so
        // nothing is cached between calls.
        return MembersInjectors.injectMembers(membersInjector, new QuareNiaExchangePresenter<V>(contextProvider.get(), modelProvider.get(), pluginProvider.get()));
    }
}
