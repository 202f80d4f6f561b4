/*
 * Sets the four presenter fields of CkbTransactionDetailActivity from four providers, either
 * through injectMembers for all of them or through a static helper for each single field. Provider
 * and helper names do not match the fields they fill: detailPresenterProvider fills
 * transactionPresenter, tokenPresenterProvider fills bannerPresenter with the analytics presenter,
 * and transactionPresenterProvider fills explorerPresenter with the banner presenter. Check which
 * field a line writes, not its name, before changing any mapping.
 */
package com.melnetix.module.ckb.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

public final class TransactionDetailActivityInjector implements MembersInjector<CkbTransactionDetailActivity> {
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider;

    /**
     * Supplies the analytics presenter that injectMembers and injectContractPresenter store in
     * bannerPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider;

    /**
     * Supplies the banner presenter that injectMembers and injectTransactionPresenter store in
     * explorerPresenter.
     */
    private final Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider;

    public TransactionDetailActivityInjector(
            Provider<WalletPresenter<BaseView>> basePresenterProvider,
            Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider,
            Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {


        this.basePresenterProvider = basePresenterProvider;
        this.detailPresenterProvider = detailPresenterProvider;
        this.tokenPresenterProvider = tokenPresenterProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
    }

    /**
     * Writes explorerPresenter, the same field injectMembers fills from
     * transactionPresenterProvider.
     */
    public static void injectTransactionPresenter(CkbTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> viewProvider) {
        instance.explorerPresenter = viewProvider.get();
    }

    public static void injectBasePresenter(CkbTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> viewProvider) {
        instance.basePresenter = viewProvider.get();
    }

    /**
     * Writes transactionPresenter, matching the detailPresenterProvider line in injectMembers.
     */
    public static void injectDetailPresenter(CkbTransactionDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> viewProvider) {
        instance.transactionPresenter = viewProvider.get();
    }

    public static MembersInjector<CkbTransactionDetailActivity> create(
            Provider<WalletPresenter<BaseView>> basePresenterProvider,
            Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> detailPresenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider,
            Provider<BannerPresenter<BannerContract.BannerView>> transactionPresenterProvider) {


        return new TransactionDetailActivityInjector(
                basePresenterProvider,
                detailPresenterProvider,
                tokenPresenterProvider,
                transactionPresenterProvider);
    }

    @Override
    public void injectMembers(CkbTransactionDetailActivity instance) {
        // Fails fast on a null activity rather than on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per call, in the order base, explorer, analytics, banner; if
        // any provider throws, the fields after it are left unset.
        instance.basePresenter = basePresenterProvider.get();
        instance.transactionPresenter = detailPresenterProvider.get();
        instance.bannerPresenter = tokenPresenterProvider.get();
        instance.explorerPresenter = transactionPresenterProvider.get();
    }

    /**
     * Writes bannerPresenter with the analytics presenter, as injectMembers does.
     */
    public static void injectContractPresenter(CkbTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> viewProvider) {
        instance.bannerPresenter = viewProvider.get();
    }
}
