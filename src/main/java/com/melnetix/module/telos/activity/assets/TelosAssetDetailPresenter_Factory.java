/*
 * Dagger factory that builds TelosAssetDetailPresenter. get pulls a context, the wallet API and
 * the plugin provider from their providers and passes them to the constructor. It then runs the
 * members injector on the new object and returns it. Each get call constructs a new presenter,
 * since this class caches no instance.
 */
package com.melnetix.module.telos.activity.assets;

import android.content.Context;

import app.remote.api.WalletApi;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TelosAssetDetailPresenter_Factory<V extends TelosAssetDetailContract.View2> implements Factory<TelosAssetDetailPresenter<V>> {
    private final MembersInjector<TelosAssetDetailPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataManagerProvider;
    private final Provider<PluginProvider> pluginConfigProvider;

    public TelosAssetDetailPresenter_Factory(MembersInjector<TelosAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.pluginConfigProvider = pluginConfigProvider;
    }

    @Override
    public TelosAssetDetailPresenter<V> get() {
        // MembersInjectors.injectMembers returns the same instance after injecting, so field
        // injection always follows construction.
        return MembersInjectors.injectMembers(membersInjector, new TelosAssetDetailPresenter<V>(contextProvider.get(), dataManagerProvider.get(), pluginConfigProvider.get()));
    }

    /**
     * Static entry point that only stores the four arguments in a new factory, with V fixed by the
     * caller.
     */
    public static <V extends TelosAssetDetailContract.View2> Factory<TelosAssetDetailPresenter<V>> create(MembersInjector<TelosAssetDetailPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataManagerProvider, Provider<PluginProvider> pluginConfigProvider) {
        return new TelosAssetDetailPresenter_Factory<V>(membersInjector, contextProvider, dataManagerProvider, pluginConfigProvider);
    }
}
