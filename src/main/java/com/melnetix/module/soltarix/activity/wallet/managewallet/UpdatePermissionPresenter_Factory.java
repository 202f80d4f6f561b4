/*
 * Builds ModifyWalletPasswordPresenter instances for any ModifyWalletPasswordContract.View2 type
 * from a context, a WalletApi and a PluginProvider, then runs the members injector over each new
 * presenter. It keeps the same construct-then-inject order as AddAccountPresenter_Factory, and
 * each get asks every provider again.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class UpdatePermissionPresenter_Factory<V extends ModifyWalletPasswordContract.View2> implements Factory<ModifyWalletPasswordPresenter<V>> {
    /**
     * Applied to each presenter after its constructor has run.
     */
    private final MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> chainServiceProvider;

    private final Provider<PluginProvider> pluginManagerProvider;

    public UpdatePermissionPresenter_Factory(
            MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> chainServiceProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.chainServiceProvider = chainServiceProvider;
        this.pluginManagerProvider = pluginManagerProvider;
    }

    @Override
    public ModifyWalletPasswordPresenter<V> get() {
        // The constructor runs first, so fields filled by the members injector are unavailable
        // inside it.
        return MembersInjectors.injectMembers(
                membersInjector, new ModifyWalletPasswordPresenter<V>(
                        contextProvider.get(), chainServiceProvider.get(), pluginManagerProvider.get()));
    }

    /**
     * Same as the constructor, with the view type inferred at the call site.
     */
    public static <V extends ModifyWalletPasswordContract.View2> Factory<ModifyWalletPasswordPresenter<V>> create(
            MembersInjector<ModifyWalletPasswordPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> chainServiceProvider,
            Provider<PluginProvider> pluginManagerProvider) {
        return new UpdatePermissionPresenter_Factory<V>(
                membersInjector, contextProvider, chainServiceProvider, pluginManagerProvider);
    }
}
