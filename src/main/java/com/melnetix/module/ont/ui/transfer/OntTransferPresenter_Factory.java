/*
 * Builds OntTransferPresenter instances for injection. Each get call reads the context, API and
 * plugin providers, constructs a new presenter from their values, then runs the stored members
 * injector on it before returning it. create is a static shortcut to the constructor.
 */
package com.melnetix.module.ont.ui.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class OntTransferPresenter_Factory<V extends OntTransferContract.View> implements
        Factory<OntTransferPresenter<V>> {
    /**
     * Applied after construction, so any injected fields are set only once the constructor has
     * run.
     */
    private final MembersInjector<OntTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> apiServiceProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public OntTransferPresenter_Factory(MembersInjector<OntTransferPresenter<V>> membersInjector, Provider<Context> contextProvider,
                                        Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public OntTransferPresenter<V> get() {
        // The providers are read on every call, so each presenter gets whatever they return at
        // that moment; MembersInjectors.injectMembers returns the same instance it was given.
        return MembersInjectors.injectMembers(membersInjector, new OntTransferPresenter<V>(contextProvider.get(), apiServiceProvider
                .get(), pluginConfigProvider.get()));
    }

    public static <V extends OntTransferContract.View> Factory<OntTransferPresenter<V>> create(
            MembersInjector<OntTransferPresenter<V>> membersInjector, Provider<Context> contextProvider,
            Provider<WalletApi> apiServiceProvider, Provider<PluginProvider> pluginConfigProvider) {
        return new OntTransferPresenter_Factory<V>(membersInjector, contextProvider, apiServiceProvider,
                pluginConfigProvider);
    }
}
