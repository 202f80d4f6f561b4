/*
 * Assigns three presenters to PelvofenTransationDetailActivity from Dagger providers.
 * injectMembers sets all three fields at once after a null check, while the static inject methods
 * each set one field from a provider passed in. The mapping follows the types, not the names: the
 * ExplorerPresenterImpl goes to transactionPresenter, the AnalyticsPresenter to bannerPresenter
 * and the BannerPresenter to explorerPresenter.
 */
package com.melnetix.module.pelvofen.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.mvp.BannerContract;
import app.mvp.BannerPresenter;
import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class PelvofenTransationDetailActivityMembersInjector implements MembersInjector<PelvofenTransationDetailActivity> {
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider;

  private final Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider;

  public PelvofenTransationDetailActivityMembersInjector(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.transferPresenterProvider = transferPresenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
  }

  /**
   * This sets explorerPresenter with a BannerPresenter from the given provider, the same
   * assignment injectMembers makes from walletPresenterProvider.
   */
  public static void injectTransferPresenter(PelvofenTransationDetailActivity instance, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
    instance.explorerPresenter = walletPresenterProvider.get();
  }

  /**
   * Sets transactionPresenter; like the other static helpers it skips the null check, so a null
   * instance throws NullPointerException on assignment.
   */
  public static void injectPresenter(PelvofenTransationDetailActivity instance, Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
    instance.transactionPresenter = presenterProvider.get();
  }

  public static MembersInjector<PelvofenTransationDetailActivity> create(Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> transferPresenterProvider, Provider<BannerPresenter<BannerContract.BannerView>> walletPresenterProvider) {
    return new PelvofenTransationDetailActivityMembersInjector(presenterProvider, transferPresenterProvider, walletPresenterProvider);
  }

  @Override
  public void injectMembers(PelvofenTransationDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each provider's get() is called once per injection, in this order, so each activity gets
      // whatever instances the providers hand out at that moment.
      instance.transactionPresenter = this.presenterProvider.get();
      instance.bannerPresenter = this.transferPresenterProvider.get();
      instance.explorerPresenter = this.walletPresenterProvider.get();
    }
  }

  /**
   * Sets bannerPresenter with an AnalyticsPresenter, the same assignment injectMembers makes from
   * transferPresenterProvider.
   */
  public static void injectWalletPresenter(PelvofenTransationDetailActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    instance.bannerPresenter = walletPresenterProvider.get();
  }
}
