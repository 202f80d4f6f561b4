/*
 * Supplies BackUpKeyPresenter instances to the injection graph. Each get() call reads the current
 * value of the context, wallet API and plugin providers, constructs a new presenter, and then runs
 * the members injector on it so injected members are set before it is returned. create is a static
 * shortcut to the constructor that lets callers obtain the factory with inferred type arguments.
 */
package app.eos.wallet2;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class BackUpKeyPresenterFactory<V extends BackUpKeyContract.BackUpKeyView> implements Factory<BackUpKeyPresenter<V>> {
    /**
     * Run on every new presenter after construction.
     */
    private final MembersInjector<BackUpKeyPresenter<V>> membersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<WalletApi> dataProvider;

    private final Provider<PluginProvider> pluginsProvider;

    public BackUpKeyPresenterFactory(MembersInjector<BackUpKeyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.pluginsProvider = pluginsProvider;
    }

    @Override
    public BackUpKeyPresenter<V> get() {
        // No instance is cached; every call yields a separate presenter with its own key and
        // wallet state.
        return MembersInjectors.injectMembers(membersInjector, new BackUpKeyPresenter<V>(contextProvider.get(), dataProvider.get(), pluginsProvider.get()));
    }

    public static <V extends BackUpKeyContract.BackUpKeyView> Factory<BackUpKeyPresenter<V>> create(MembersInjector<BackUpKeyPresenter<V>> membersInjector, Provider<Context> contextProvider, Provider<WalletApi> dataProvider, Provider<PluginProvider> pluginsProvider) {
        return new BackUpKeyPresenterFactory<V>(membersInjector, contextProvider, dataProvider, pluginsProvider);
    }
}
