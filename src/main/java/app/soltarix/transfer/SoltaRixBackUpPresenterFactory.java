package app.soltarix.transfer;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

/**
 * Dagger factory for SoltaRixBackUpPresenterImpl. A new presenter is built per get().
 */
public final class SoltaRixBackUpPresenterFactory<V extends SoltaRixBackUpContract.SoltaRixBackUpView> implements Factory<SoltaRixBackUpPresenterImpl<V>> {
    private final MembersInjector<SoltaRixBackUpPresenterImpl<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> walletApiProvider;
    private final Provider<PluginProvider> pluginProvider;

    public SoltaRixBackUpPresenterFactory(MembersInjector<SoltaRixBackUpPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public SoltaRixBackUpPresenterImpl<V> get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SoltaRixBackUpPresenterImpl<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends SoltaRixBackUpContract.SoltaRixBackUpView> Factory<SoltaRixBackUpPresenterImpl<V>> create(
            MembersInjector<SoltaRixBackUpPresenterImpl<V>> membersInjector,
            Provider<Context> contextProvider,
            Provider<WalletApi> walletApiProvider,
            Provider<PluginProvider> pluginProvider) {
        return new SoltaRixBackUpPresenterFactory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
