package app.soltarix.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for SoltaRixTransferPresenter. A new presenter is built per get().
 */
public final class PresenterFactoryForTransfer<V extends SoltaRixTransferContract.View2> implements Factory<SoltaRixTransferPresenter<V>> {
    private final MembersInjector<SoltaRixTransferPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public PresenterFactoryForTransfer(MembersInjector<SoltaRixTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SoltaRixTransferPresenter<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SoltaRixTransferPresenter<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixTransferContract.View2> Factory<SoltaRixTransferPresenter<V>> create(
            MembersInjector<SoltaRixTransferPresenter<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new PresenterFactoryForTransfer<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
