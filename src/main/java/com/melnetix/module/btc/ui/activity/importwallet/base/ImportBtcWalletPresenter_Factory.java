/*
 * Builds ImportBtcWalletPresenter instances for injection. Each get call asks the three providers
 * for a Context, a WalletApi and a PluginProvider and constructs a new presenter from them. It
 * then runs the presenter through the members injector before returning it, so every call yields a
 * separate presenter.
 */
package com.melnetix.module.btc.ui.activity.importwallet.base;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class ImportBtcWalletPresenter_Factory<V extends ImportWalletContract.ImportWalletView> implements Factory<ImportBtcWalletPresenter<V>> {

    private final MembersInjector<ImportBtcWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the WalletApi constructor argument; configProvider supplies the PluginProvider.
     */
    private final Provider<WalletApi> walletManagerProvider;
    private final Provider<PluginProvider> configProvider;
    public ImportBtcWalletPresenter_Factory(MembersInjector<ImportBtcWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletManagerProvider, Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.configProvider = configProvider;
    }

    /**
     * Static factory with the same arguments as the constructor; the caller fixes the type
     * parameter V.
     */
    public static <V extends ImportWalletContract.ImportWalletView> Factory<ImportBtcWalletPresenter<V>> create(MembersInjector<ImportBtcWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletManagerProvider, Provider<PluginProvider> configProvider) {
        return new ImportBtcWalletPresenter_Factory<V>(membersInjector, contextProvider, walletManagerProvider, configProvider);
    }

    @Override
    public ImportBtcWalletPresenter<V> get() {
        // The constructor runs first and member injection second, so any injected fields are set
        // on a presenter that is already built.
        return MembersInjectors.injectMembers(membersInjector, new ImportBtcWalletPresenter<>(
                contextProvider.get(), walletManagerProvider.get(), configProvider.get()));
    }
}
