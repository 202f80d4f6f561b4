/*
 * Dagger factory for TokenMarketPresenter. Each get() takes a Context, WalletApi and
 * PluginProvider from its providers, constructs a new presenter, and returns it once the members
 * injector has run. create() is a static form of the constructor.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class TokenMarketPresenterFactory<V extends TokenMarketContract.TokenMarketView> implements Factory<TokenMarketPresenter<V>> {
    /**
     * Runs member injection on each presenter once it is constructed.
     */
    private final MembersInjector<TokenMarketPresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public TokenMarketPresenterFactory(MembersInjector<TokenMarketPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public TokenMarketPresenter<V> get() {
        // Builds a new presenter on every call, reading the providers in constructor parameter
        // order.
        return MembersInjectors.injectMembers(this.membersInjector, new TokenMarketPresenter<>(this.contextProvider.get(), this.dataProvider.get(), this.configProvider.get()));
    }

    public static <V extends TokenMarketContract.TokenMarketView> Factory<TokenMarketPresenter<V>> create(MembersInjector<TokenMarketPresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Forwards the four arguments to the constructor unchanged.
        return new TokenMarketPresenterFactory<>(membersInjector, contextProvider, dataProvider, configProvider);
    }
}
