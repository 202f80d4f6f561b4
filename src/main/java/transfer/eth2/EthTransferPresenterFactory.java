/*
 * Builds EthTransferPresenter instances for dependency injection. Each get call takes a context,
 * WalletApi and PluginProvider from the providers and constructs a new presenter with them. It
 * then lets the members injector fill any injected members before returning the presenter.
 */
package transfer.eth2;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import app.remote.api.WalletApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EthTransferPresenterFactory<V extends TransferContract.TransferView> implements Factory<EthTransferPresenter<V>> {

    /**
     * Runs after construction, so constructor arguments are already in place before any member
     * injection.
     */
    private final MembersInjector<EthTransferPresenter<V>> membersInjector;
    /**
     * The providers are read on every get call rather than cached, so how instances are shared is
     * decided by whoever supplies them.
     */
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletManagerProvider;
    private final Provider<PluginProvider> pluginsProvider;

    public EthTransferPresenterFactory(MembersInjector<EthTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletManagerProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.pluginsProvider = pluginsProvider;
    }

    /**
     * Static entry point that does the same as the constructor but returns the Factory interface
     * type.
     */
    public static <V extends TransferContract.TransferView> Factory<EthTransferPresenter<V>> create(MembersInjector<EthTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletManagerProvider, Provider<PluginProvider> pluginsProvider) {
        return new EthTransferPresenterFactory<V>(membersInjector, contextProvider, walletManagerProvider, pluginsProvider);
    }

    @Override
    public EthTransferPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new EthTransferPresenter<V>(contextProvider.get(), walletManagerProvider.get(), pluginsProvider.get()));}

}
