/*
 * Builds SecretPresenter instances for injection from three providers, one for each constructor
 * argument, plus a members injector that runs on each new instance. create is a static shortcut
 * for the constructor. get calls each provider again on every request.
 */
package com.melnetix.module.main.ui.fragment.secretnetwork;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SecretPresenter_Factory<V extends SecretContract.ViewContract> implements Factory<SecretPresenter<V>> {
    /**
     * Runs on each presenter after construction, covering any injected members that the
     * constructor does not take.
     */
    private final MembersInjector<SecretPresenter<V>> membersInjector;
    private final Provider<Context> mContextProvider;
    private final Provider<WalletApi> mWalletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public SecretPresenter_Factory(MembersInjector<SecretPresenter<V>> membersInjector, Provider<Context> mContextProvider, Provider<WalletApi> mWalletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.mContextProvider = mContextProvider;
        this.mWalletApiProvider = mWalletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    public static <V extends SecretContract.ViewContract> Factory<SecretPresenter<V>> create(MembersInjector<SecretPresenter<V>> membersInjector, Provider<Context> mContextProvider, Provider<WalletApi> mWalletApiProvider, Provider<PluginProvider> pluginProvider) {
        // The providers are stored here and are asked for values only when get is called.
        return new SecretPresenter_Factory(membersInjector, mContextProvider, mWalletApiProvider, pluginProvider);
    }

    @Override
    public SecretPresenter<V> get() {
        // Every call constructs a new presenter and runs the members injector on it before
        // returning it.
        return MembersInjectors.injectMembers(this.membersInjector, new SecretPresenter(this.mContextProvider.get(), this.mWalletApiProvider.get(), this.pluginProvider.get()));
    }
}
