/*
 * Dagger factory that builds a new ImportAccountPresenter on each get() call. It reads a context,
 * the wallet API and the plugin provider from their providers and passes them to the presenter's
 * constructor. It then runs the members injector over the new instance before returning it. The
 * type parameter V only carries the view type through, so one factory serves any View2 subtype.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportAccountPresenter_Factory<V extends ImportAccountContract.View2> implements Factory<ImportAccountPresenter<V>> {
    /**
     * Applied after construction to fill any injected fields that the presenter or its
     * superclasses declare.
     */
    private final MembersInjector<ImportAccountPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginProvider;


    public ImportAccountPresenter_Factory(MembersInjector<ImportAccountPresenter<V>> membersInjector,
                                          Provider<Context> contextProvider,
                                          Provider<WalletApi> dataManagerProvider,
                                          Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginProvider = pluginProvider;
    }


    @Override
    public ImportAccountPresenter<V> get() {
        // Each call reads all three providers again and builds a fresh presenter; nothing is
        // cached in this factory.
        return MembersInjectors.injectMembers(membersInjector, new ImportAccountPresenter<>(contextProvider.get(), dataManagerProvider.get(), pluginProvider.get()));
    }

    /**
     * Static entry point equal to calling the constructor, with V inferred from the arguments.
     */
    public static <V extends ImportAccountContract.View2> Factory<ImportAccountPresenter<V>> create(MembersInjector<ImportAccountPresenter<V>> membersInjector,
                                                                                                    Provider<Context> contextProvider,
                                                                                                    Provider<WalletApi> dataManagerProvider,
                                                                                                    Provider<PluginProvider> pluginProvider) {
        return new ImportAccountPresenter_Factory<>(membersInjector, contextProvider, dataManagerProvider, pluginProvider);
    }
}
