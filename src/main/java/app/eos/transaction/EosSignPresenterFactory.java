/*
 * Supplies EosSignPresenter instances to the injection graph. Each get() call reads the current
 * value of the context, wallet API and plugin providers, builds a new presenter from them, and
 * then runs the members injector on it before returning it. create is a static shortcut to the
 * constructor, so callers can obtain the factory without naming its type arguments.
 */
package app.eos.transaction;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class EosSignPresenterFactory<V extends EosTransactionContract.View2> implements Factory<EosSignPresenter<V>> {
    /**
     * Applied after construction so that injected members are set on every presenter returned by
     * get().
     */
    private final MembersInjector<EosSignPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public EosSignPresenterFactory(MembersInjector<EosSignPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public EosSignPresenter<V> get() {
        // Produces a new presenter each time; no instance is cached here.
        return MembersInjectors.injectMembers(membersInjector, new EosSignPresenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
    }

    public static <V extends EosTransactionContract.View2> Factory<EosSignPresenter<V>> create(MembersInjector<EosSignPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        return new EosSignPresenterFactory<V>(membersInjector, contextProvider, dataProvider, pluginsProvider);
    }
}
