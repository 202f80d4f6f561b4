/*
 * Builds EvmTransferPresenter instances for dependency injection. Each get() pulls a Context, a
 * WalletApi and a PluginProvider from its providers, constructs a new presenter, and runs the
 * members injector on it before returning it. Nothing is cached, so every get() returns a fresh
 * presenter.
 */
package wallet.transfer.evm;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EvmTransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<EvmTransferPresenter<V>> {

    /**
     * Applied to each new presenter to fill injected members that the constructor does not take.
     */
    private final MembersInjector<EvmTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletStoreProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EvmTransferPresenterFactory(MembersInjector<EvmTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletStoreProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletStoreProvider = walletStoreProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Static entry point that returns the factory typed as the Factory interface.
     */
    public static <V extends TransferContract.TransferView> Factory<EvmTransferPresenter<V>> create(MembersInjector<EvmTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletStoreProvider, Provider<PluginProvider> pluginsProvider) {
        return new EvmTransferPresenterFactory<>(membersInjector, contextProvider, walletStoreProvider, pluginsProvider);
    }

    @Override
    public EvmTransferPresenter<V> get() {
        // The three providers are queried anew on each call before construction.
        return MembersInjectors.injectMembers(membersInjector, new EvmTransferPresenter<V>(contextProvider.get(), walletStoreProvider.get(), pluginsProvider.get()));
    }
}
