package app.eos.wallet2;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenter2_Factory<V extends TransferContract.TransferView> implements Factory<EosTransferPresenter2<V>> {
    private final MembersInjector<EosTransferPresenter2<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> walletApiProvider;

    private final Provider<PluginProvider> pluginProvider;

    public EosTransferPresenter2_Factory(MembersInjector<EosTransferPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.walletApiProvider = walletApiProvider;
        this.pluginProvider = pluginProvider;
    }

    @Override
    public EosTransferPresenter2<V> get() {
        return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter2<V>(contextProvider.get(), walletApiProvider.get(), pluginProvider.get()));
    }

    public static <V extends TransferContract.TransferView> Factory<EosTransferPresenter2<V>> create(MembersInjector<EosTransferPresenter2<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> walletApiProvider, Provider<PluginProvider> pluginProvider) {
        return new EosTransferPresenter2_Factory<V>(membersInjector, contextProvider, walletApiProvider, pluginProvider);
    }
}
