/*
 * Fills the four @Inject fields of TrxTransactionDetailActivity from Dagger providers.
 * injectMembers sets all four in one call, while each static inject method sets just one field.
 * Every call asks its provider again, so whether the same presenter instance comes back depends on
 * that provider. initInjector attaches these presenters right after injection, so the fields must
 * be set by then.
 */
package com.melnetix.module.trx.ui.activity.txdetail;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

public final class TrxTransactionDetailActivity_MembersInjector implements MembersInjector<TrxTransactionDetailActivity> {
    /**
     * One provider per injected field, held for the injector's lifetime and read on every
     * injection.
     */
    private final Provider<TrxTransactionDetailPresenter<TrxTransactionDetailContract.View2>> presenterProvider;
    private final Provider<WalletPresenter<BaseView>> walletPresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider;

    public TrxTransactionDetailActivity_MembersInjector(Provider<TrxTransactionDetailPresenter<TrxTransactionDetailContract.View2>> presenterProvider, Provider<WalletPresenter<BaseView>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.walletPresenterProvider = walletPresenterProvider;
        this.bannerPresenterProvider = bannerPresenterProvider;
        this.explorerPresenterProvider = explorerPresenterProvider;
    }

    /**
     * Argument order matches the constructor: presenter, wallet, analytics and banner providers.
     */
    public static MembersInjector<TrxTransactionDetailActivity> create(Provider<TrxTransactionDetailPresenter<TrxTransactionDetailContract.View2>> presenterProvider, Provider<WalletPresenter<BaseView>> walletPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
        return new TrxTransactionDetailActivity_MembersInjector(presenterProvider, walletPresenterProvider, bannerPresenterProvider, explorerPresenterProvider);
    }

    @Override
    public void injectMembers(TrxTransactionDetailActivity instance) {
        // A null activity fails fast with NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field takes the provider of its own type, so bannerPresenter receives the
            // AnalyticsPresenter and explorerPresenter receives the BannerPresenter.
            instance.presenter = presenterProvider.get();
            instance.walletPresenter = walletPresenterProvider.get();
            instance.bannerPresenter = bannerPresenterProvider.get();
            instance.explorerPresenter = explorerPresenterProvider.get();
        }
    }

    /**
     * Sets only presenter and leaves the other three fields untouched.
     */
    public static void injectPresenter(TrxTransactionDetailActivity instance, Provider<TrxTransactionDetailPresenter<TrxTransactionDetailContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectWalletPresenter(TrxTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }

    public static void injectBannerPresenter(TrxTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> bannerPresenterProvider) {
        instance.bannerPresenter = bannerPresenterProvider.get();
    }

    public static void injectExplorerPresenter(TrxTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> explorerPresenterProvider) {
        instance.explorerPresenter = explorerPresenterProvider.get();
    }
}
