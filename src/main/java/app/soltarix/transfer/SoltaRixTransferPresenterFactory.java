package app.soltarix.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for SoltaRixTransferPresenterImpl. A new presenter is built per get().
 */
public final class SoltaRixTransferPresenterFactory<V extends SoltaRixTransferContract.SoltaRixTransferView> implements Factory<SoltaRixTransferPresenterImpl<V>> {
    private final MembersInjector<SoltaRixTransferPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public SoltaRixTransferPresenterFactory(MembersInjector<SoltaRixTransferPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SoltaRixTransferPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SoltaRixTransferPresenterImpl<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixTransferContract.SoltaRixTransferView> Factory<SoltaRixTransferPresenterImpl<V>> create(
            MembersInjector<SoltaRixTransferPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new SoltaRixTransferPresenterFactory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
