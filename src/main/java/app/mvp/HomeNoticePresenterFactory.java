/*
 * Dagger factory for HomeNoticePresenter. Each get() takes a Context, WalletApi and PluginProvider
 * from its providers, constructs a new presenter with them, and runs the members injector on it
 * before returning it. The static create() builds the factory the same way the constructor does.
 */
package app.mvp;

import android.content.Context;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.configs.plugins.PluginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import app.remote.api.WalletApi;

public final class HomeNoticePresenterFactory<V extends BaseView> implements Factory<HomeNoticePresenter<V>> {
    /**
     * Injects members into each presenter after construction.
     */
    private final MembersInjector<HomeNoticePresenter<V>> membersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<WalletApi> dataProvider;
    private final Provider<PluginProvider> configProvider;

    public HomeNoticePresenterFactory(MembersInjector<HomeNoticePresenter<V>>
                                                  membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        this.membersInjector = membersInjector;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    @Override
    public HomeNoticePresenter<V> get() {
        // Creates a new presenter per call; providers are read in context, API, config order to
        // match the constructor.
        return MembersInjectors.injectMembers(
                membersInjector
                , new HomeNoticePresenter<>(contextProvider.get()
                        , dataProvider.get()
                        , configProvider.get()));
    }

    public static <V extends BaseView> Factory<HomeNoticePresenter<V>> create(
            MembersInjector<HomeNoticePresenter<V>> membersInjector
            , Provider<Context> contextProvider
            , Provider<WalletApi> dataProvider
            , Provider<PluginProvider> configProvider) {
        // Static shortcut that forwards all four arguments to the constructor.
        return new HomeNoticePresenterFactory<>(membersInjector
                , contextProvider
                , dataProvider
                , configProvider);
    }
}
