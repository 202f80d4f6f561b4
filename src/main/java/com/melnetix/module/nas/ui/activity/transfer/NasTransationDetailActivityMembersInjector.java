/*
 * Fills four presenter fields of NasTransationDetailActivity from four providers. injectMembers
 * sets all four in one pass and rejects a null activity, while each static inject method sets one
 * field from the provider it is given. Provider and field names differ from the types they carry,
 * so follow the types: the wallet presenter goes to presenter, the chain explorer presenter to
 * transactionPresenter, the analytics presenter to bannerPresenter, and the banner presenter to
 * walletPresenter.
 */
package com.melnetix.module.nas.ui.activity.transfer;

import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NasTransationDetailActivityMembersInjector implements MembersInjector<NasTransationDetailActivity> {
    private final Provider<WalletPresenter<BaseView>> basePresenterProvider;
    /**
     * Supplies the chain explorer presenter, which is assigned to transactionPresenter.
     */
    private final Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transactionPresenterProvider;
    /**
     * Supplies an AnalyticsPresenter, which is assigned to bannerPresenter.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> listPresenterProvider;
    /**
     * Supplies a BannerPresenter, which is assigned to walletPresenter.
     */
    private final Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider;

    public NasTransationDetailActivityMembersInjector(Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transactionPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> listPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
      this.basePresenterProvider = basePresenterProvider;
      this.transactionPresenterProvider = transactionPresenterProvider;
      this.listPresenterProvider = listPresenterProvider;
      this.walletPresenterProvider = walletPresenterProvider;
    }

    @Override
    public void injectMembers(NasTransationDetailActivity instance) {
      // A null activity is rejected with NullPointerException before any provider is called, so no
      // presenter is created for it.
      if(instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
      } else {
          // Each provider is called exactly once per injection, in field order.
          instance.presenter = this.basePresenterProvider.get();
          instance.transactionPresenter = this.transactionPresenterProvider.get();
          instance.bannerPresenter = this.listPresenterProvider.get();
          instance.walletPresenter = this.walletPresenterProvider.get();
      }
    }

    public static MembersInjector<NasTransationDetailActivity> create(Provider<WalletPresenter<BaseView>> basePresenterProvider, Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transactionPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> listPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
      return new NasTransationDetailActivityMembersInjector(basePresenterProvider, transactionPresenterProvider, listPresenterProvider, walletPresenterProvider);
    }

    /**
     * Sets only presenter, with no null check; a null instance throws when the field is assigned.
     */
    public static void injectBasePresenter(NasTransationDetailActivity instance, Provider<WalletPresenter<BaseView>> basePresenterProvider) {
        instance.presenter = basePresenterProvider.get();
    }

    /**
     * Fills transactionPresenter with the chain explorer presenter, matching injectMembers.
     */
    public static void injectExplorerPresenter(NasTransationDetailActivity instance, Provider<ChainExplorerPresenter<ChainExplorerContract.View2>> transactionPresenterProvider) {
        instance.transactionPresenter = transactionPresenterProvider.get();
    }

    /**
     * Fills bannerPresenter with the analytics presenter, as injectMembers does.
     */
    public static void injectListPresenter(NasTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> listPresenterProvider) {
        instance.bannerPresenter = listPresenterProvider.get();
    }

    /**
     * Fills walletPresenter from the banner presenter provider, whatever the method's name
     * suggests.
     */
    public static void injectTransactionPresenter(NasTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
        instance.walletPresenter = walletPresenterProvider.get();
    }
}
