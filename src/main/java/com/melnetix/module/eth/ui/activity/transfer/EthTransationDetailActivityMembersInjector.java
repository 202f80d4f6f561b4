/*
 * Fills the four presenter fields of EthTransationDetailActivity from Dagger providers.
 * injectMembers sets all four in one pass and rejects a null activity. The static inject methods
 * set a single field each and skip that null check. Each call asks its provider again, so whether
 * the activity gets a shared or a new presenter depends on how that provider is scoped. The
 * provider parameter names do not follow the field names they fill; the field each one targets is
 * noted on its declaration.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

public final class EthTransationDetailActivityMembersInjector
    implements MembersInjector<EthTransationDetailActivity> {
    /**
     * Fills transactionPresenter.
     */
    private final Provider<ChainExplorerPresenter<ChainExplorerContract.View2>>
        chainExplorerPresenterProvider;
    /**
     * Fills walletPresenter.
     */
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    /**
     * Despite its name, this provider returns an AnalyticsPresenter and fills bannerPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
        transactionDetailPresenterProvider;
    /**
     * Despite its name, this provider returns a BannerPresenter and fills dappPresenter.
     */
    private final Provider<BannerPresenter<BannerContract.BannerView>>
        joinGuaranteePresenterProvider;

    public EthTransationDetailActivityMembersInjector(
        Provider<ChainExplorerPresenter<ChainExplorerContract.View2>>
            chainExplorerPresenterProvider,
        Provider<WalletPresenter<BaseView>> basePresenterProvider,
        Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            transactionDetailPresenterProvider,
        Provider<BannerPresenter<BannerContract.BannerView>> joinGuaranteePresenterProvider) {
        this.chainExplorerPresenterProvider = chainExplorerPresenterProvider;
        this.basePresenterProvider = basePresenterProvider;
        this.transactionDetailPresenterProvider = transactionDetailPresenterProvider;
        this.joinGuaranteePresenterProvider = joinGuaranteePresenterProvider;
    }

    public static MembersInjector<EthTransationDetailActivity> create(
        Provider<ChainExplorerPresenter<ChainExplorerContract.View2>>
            chainExplorerPresenterProvider,
        Provider<WalletPresenter<BaseView>> basePresenterProvider,
        Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            transactionDetailPresenterProvider,
        Provider<BannerPresenter<BannerContract.BannerView>> joinGuaranteePresenterProvider) {
        return new EthTransationDetailActivityMembersInjector(
            chainExplorerPresenterProvider,
            basePresenterProvider,
            transactionDetailPresenterProvider,
            joinGuaranteePresenterProvider);
    }

    @Override
    public void injectMembers(EthTransationDetailActivity instance) {
        // Fails fast with an explicit message, before any provider is asked for an instance.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in declaration order, so a provider that throws leaves the fields after
        // it unset.
        instance.transactionPresenter = chainExplorerPresenterProvider.get();
        instance.walletPresenter = basePresenterProvider.get();
        instance.bannerPresenter = transactionDetailPresenterProvider.get();
        instance.dappPresenter = joinGuaranteePresenterProvider.get();
    }

    /**
     * Sets transactionPresenter alone, with no null check on the instance.
     */
    public static void injectChainExplorerPresenter(
        EthTransationDetailActivity instance,
        Provider<ChainExplorerPresenter<ChainExplorerContract.View2>>
            chainExplorerPresenterProvider) {
        instance.transactionPresenter = chainExplorerPresenterProvider.get();
    }

    public static void injectBasePresenter(
        EthTransationDetailActivity instance,
        Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider.get();
    }

    /**
     * Sets bannerPresenter from the AnalyticsPresenter provider, the same pairing that
     * injectMembers uses.
     */
    public static void injectTransactionDetailPresenter(
        EthTransationDetailActivity instance,
        Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            transactionDetailPresenterProvider) {
        instance.bannerPresenter = transactionDetailPresenterProvider.get();
    }

    /**
     * Sets dappPresenter from the BannerPresenter provider.
     */
    public static void injectJoinGuaranteePresenter(
        EthTransationDetailActivity instance,
        Provider<BannerPresenter<BannerContract.BannerView>> joinGuaranteePresenterProvider) {
        instance.dappPresenter = joinGuaranteePresenterProvider.get();
    }
}
