/*
 * Builds a new CloudWalletPresenter on every get call from a context, the WalletApi service and a
 * PluginProvider, then runs the members injector on it so the presenter's own injected fields are
 * filled too. create is the static entry that wires the four providers into a factory; V only
 * carries through to the presenter's generic view type.
 */
package com.melnetix.module.main.ui.fragment.cloudwallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class CloudWalletPresenterFactory<V extends CloudWalletContract.View2> implements Factory<CloudWalletPresenter<V>> {
    private final MembersInjector<CloudWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletServiceProvider;
    private final Provider<PluginProvider> pluginProvider;

    public CloudWalletPresenterFactory(MembersInjector<CloudWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletServiceProvider = walletServiceProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public CloudWalletPresenter<V> get() {
        // Constructor dependencies are resolved first, then field injection runs on that same
        // instance, which is returned.
        return MembersInjectors.injectMembers(membersInjector, new CloudWalletPresenter<V>(contextProvider.get(), walletServiceProvider.get(), pluginProvider.get()));
    }

    public static <V extends CloudWalletContract.View2> Factory<CloudWalletPresenter<V>> create(MembersInjector<CloudWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletServiceProvider, Provider<PluginProvider> pluginProvider) {
        return new CloudWalletPresenterFactory<V>(membersInjector, contextProvider, walletServiceProvider, pluginProvider);
    }
}
