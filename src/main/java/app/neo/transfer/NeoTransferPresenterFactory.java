/*
 * Dagger-style factory that produces NeoTransferPresenter instances. It keeps one members injector
 * and three providers. Each get() reads a Context, a WalletApi and a PluginProvider from those
 * providers and passes them to the presenter's constructor. It then runs members injection on the
 * new object before returning it. No instance is kept, so every call yields a new presenter.
 */
package app.neo.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class NeoTransferPresenterFactory<V extends NeoTransferContracts.NeoTransferView>
        implements Factory<NeoTransferPresenter<V>> {
    private final MembersInjector<NeoTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginProvider;

    public NeoTransferPresenterFactory(
            MembersInjector<NeoTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public NeoTransferPresenter<V> get() {
        return MembersInjectors.injectMembers(
                membersInjector, new NeoTransferPresenter<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
    }

    /**
     * Static equivalent of the public constructor; V is inferred from the caller's target type.
     */
    public static <V extends NeoTransferContracts.NeoTransferView>
    Factory<NeoTransferPresenter<V>> create(
            MembersInjector<NeoTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        return new NeoTransferPresenterFactory<>(
                membersInjector, contextProvider, walletProvider, pluginProvider);
    }
}
