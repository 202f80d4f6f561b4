/*
 * Dagger-style factory for ZalraLixTransferPresenterImpl. It keeps one members injector and three
 * providers. Each get() reads a Context, a WalletApi and a PluginProvider in constructor order and
 * passes them to the presenter's constructor. Members injection is then applied to the new object
 * before it is returned.
 */
package zalralix.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Supplies zalralix transfer presenters for injection. Every get() call builds a fresh presenter;
 * none is cached.
 */
public final class ZalraLixTransferPresenterFactory<V extends ZalraLixTransferContracts.ZalraLixTransferView>
        implements Factory<ZalraLixTransferPresenterImpl<V>> {
    /**
     * Runs after construction to fill any injected fields or methods of the presenter; the
     * constructor itself receives only the three provider values.
     */
    private final MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletProvider;
    private final Provider<PluginProvider> pluginProvider;

    public ZalraLixTransferPresenterFactory(
            MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletProvider = walletProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public ZalraLixTransferPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ZalraLixTransferPresenterImpl<V>(contextProvider.get(), walletProvider.get(), pluginProvider.get()));
    }

    /**
     * Static equivalent of the public constructor; V is inferred from the caller's target type.
     */
    public static <V extends ZalraLixTransferContracts.ZalraLixTransferView> Factory<ZalraLixTransferPresenterImpl<V>> create(
            MembersInjector<ZalraLixTransferPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletProvider,
            Provider<PluginProvider> pluginProvider) {
        return new ZalraLixTransferPresenterFactory<>(membersInjector, contextProvider, walletProvider, pluginProvider);
    }
}
