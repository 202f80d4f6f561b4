/*
 * Supplies ImportTorrenixWalletPresenter instances. Each get() reads the context, WalletApi and
 * PluginProvider from their providers, builds a new presenter, and runs the members injector on it
 * before returning it. The factory keeps no instance, so any sharing depends on how the factory is
 * wrapped where it is used.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.content.Context;

import app.remote.api.WalletApi;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ImportTorrenixWalletPresenter on every get().
 */
public final class ImportTorrenixWalletPresenterFactory<V extends ImportTorrenixWalletContract.View2> implements Factory<ImportTorrenixWalletPresenter<V>> {
    /**
     * Runs after the constructor, so field injection sees a fully built presenter.
     */
    private final MembersInjector<ImportTorrenixWalletPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> modelProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public ImportTorrenixWalletPresenterFactory(MembersInjector<ImportTorrenixWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginsProvider) {

        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.modelProvider = modelProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static <V extends ImportTorrenixWalletContract.View2> Factory<ImportTorrenixWalletPresenter<V>> create(MembersInjector<ImportTorrenixWalletPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> modelProvider, Provider<PluginProvider> pluginsProvider) {

        return new ImportTorrenixWalletPresenterFactory<V>(membersInjector, contextProvider, modelProvider, pluginsProvider);
    }

    @Override
    public ImportTorrenixWalletPresenter<V> get() {
        // The three providers are read again on each call, in the order context, API, plugins.
        return MembersInjectors.injectMembers(membersInjector, new ImportTorrenixWalletPresenter<V>(contextProvider.get(), modelProvider.get(), pluginsProvider.get()));
    }
}
