/*
 * Dagger member injector for the confirm-transfer activity: it holds one provider per injected
 * field and, on injectMembers, pulls an instance from each and writes it into the activity's
 * package-visible fields. The transfer presenter goes into transferPresenter, while the analytics
 * presenter, whose provider is named tokenPresenterProvider, goes into signPresenter.
 */
package com.melnetix.module.fantom.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import wallet.transfer.token.TokenTransferContract;
import wallet.transfer.token.TokenTransferPresenter;

public final class FantomConfirmTransferActivity_MembersInjector implements MembersInjector<FantomConfirmTransferActivity> {
  private final Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider;

  public FantomConfirmTransferActivity_MembersInjector(Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.tokenPresenterProvider = tokenPresenterProvider;
  }

  public static MembersInjector<FantomConfirmTransferActivity> create(Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider) {
    return new FantomConfirmTransferActivity_MembersInjector(presenterProvider, tokenPresenterProvider);
  }

  @Override
  public void injectMembers(FantomConfirmTransferActivity instance) {
    // A null activity fails here with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferPresenter = presenterProvider.get();
    instance.signPresenter = tokenPresenterProvider.get();
  }

  /**
   * These static helpers each set a single field from the given provider, calling get() every
   * time, and skip the null check that injectMembers does, so a null activity fails on the field
   * write instead.
   */
  public static void injectPresenter(FantomConfirmTransferActivity instance,
      Provider<TokenTransferPresenter<TokenTransferContract.TransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectTokenPresenter(FantomConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> tokenPresenterProvider) {
    instance.signPresenter = tokenPresenterProvider.get();
  }
}
