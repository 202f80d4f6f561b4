/*
 * Supplies EosTransferPresenter instances to the injection graph. Each get() call reads the
 * current value of the context, wallet API and plugin providers, builds a new presenter from them,
 * and then runs the members injector on it before returning. create is a static shortcut to the
 * constructor, so callers can obtain the factory with inferred type arguments.
 */
package app.eos.wallet2;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosTransferPresenterFactory<V extends EosTransferContract.TransferView> implements Factory<EosTransferPresenter<V>> {
    /**
     * Applied to each presenter right after it is constructed.
     */
    private final MembersInjector<EosTransferPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EosTransferPresenterFactory(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EosTransferPresenter<V> get() {
        // Every call returns a new presenter, so its selectedAccount starts empty each time.
        return MembersInjectors.injectMembers(membersInjector, new EosTransferPresenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
    }

    public static <V extends EosTransferContract.TransferView> Factory<EosTransferPresenter<V>> create(MembersInjector<EosTransferPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosTransferPresenterFactory<V>(membersInjector, contextProvider, dataProvider, pluginsProvider);
    }
}
