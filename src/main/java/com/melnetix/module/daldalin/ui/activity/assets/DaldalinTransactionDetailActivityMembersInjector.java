/*
 * Injects four presenters into DaldalinTransactionDetailActivity, either all at once through
 * injectMembers or one at a time through the static inject methods. Both paths use the same
 * pairing: explorer to transactionPresenter, wallet to walletPresenter, analytics to
 * bannerPresenter, and banner to chainPresenter. Each activity field must accept the presenter
 * type its provider yields.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

/**
 * Fills the four presenter fields of DaldalinTransactionDetailActivity. The provider names do not
 * follow the field names, so the assignments below decide which presenter lands in which field.
 */
public final class DaldalinTransactionDetailActivityMembersInjector implements MembersInjector<DaldalinTransactionDetailActivity> {
    /**
     * The last two provider names do not match their types: transactionPresenterProvider yields an
     * AnalyticsPresenter and recordPresenterProvider yields a BannerPresenter.
     */
    private final Provider<ExplorerPresenter<ExplorerContract.View>> explorerPresenterProvider;
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider;
    private final Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider;

    /**
     * Only stores the providers; nothing is requested from them until an inject method runs.
     */
    public DaldalinTransactionDetailActivityMembersInjector(Provider<ExplorerPresenter<ExplorerContract.View>> explorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
        this.explorerPresenterProvider = explorerPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.transactionPresenterProvider = transactionPresenterProvider;
        this.recordPresenterProvider = recordPresenterProvider;
    }

    public static MembersInjector<DaldalinTransactionDetailActivity> create(Provider<ExplorerPresenter<ExplorerContract.View>> explorerPresenterProvider, Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
        return new DaldalinTransactionDetailActivityMembersInjector(explorerPresenterProvider, basePresenterProvider, transactionPresenterProvider, recordPresenterProvider);
    }

    @Override
    public void injectMembers(DaldalinTransactionDetailActivity instance) {
        // A null activity throws before any provider is called, so no presenter is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are asked in constructor-argument order, and each get may produce a fresh
            // presenter, depending on the provider.
            instance.transactionPresenter = this.explorerPresenterProvider.get();
            instance.walletPresenter = this.basePresenterProvider.get();
            instance.bannerPresenter = this.transactionPresenterProvider.get();
            instance.chainPresenter = this.recordPresenterProvider.get();
        }
    }

    /**
     * The static methods repeat the pairings of injectMembers without its null check, so changing
     * a pairing means changing it in both places.
     */
    public static void injectExplorerPresenter(DaldalinTransactionDetailActivity instance, Provider<ExplorerPresenter<ExplorerContract.View>> explorerPresenterProvider) {
        instance.transactionPresenter = explorerPresenterProvider.get();
    }

    public static void injectBasePresenter(DaldalinTransactionDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider.get();
    }

    /**
     * Fills bannerPresenter with the AnalyticsPresenter, matching the assignment in injectMembers.
     */
    public static void injectTransactionPresenter(DaldalinTransactionDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transactionPresenterProvider) {
        instance.bannerPresenter = transactionPresenterProvider.get();
    }

    /**
     * Fills chainPresenter with the BannerPresenter, matching the assignment in injectMembers.
     */
    public static void injectRecordPresenter(DaldalinTransactionDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> recordPresenterProvider) {
        instance.chainPresenter = recordPresenterProvider.get();
    }
}
