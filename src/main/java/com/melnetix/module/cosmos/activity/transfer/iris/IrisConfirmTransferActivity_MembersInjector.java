package com.melnetix.module.cosmos.activity.transfer.iris;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class IrisConfirmTransferActivity_MembersInjector implements MembersInjector<IrisConfirmTransferActivity> {
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  private final Provider<IrisConfirmTransferPresenter<IrisConfirmTransferContract.View2>> presenterProvider;

  public IrisConfirmTransferActivity_MembersInjector(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider,
      Provider<IrisConfirmTransferPresenter<IrisConfirmTransferContract.View2>> presenterProvider) {
    this.analyticsPresenterProvider = analyticsPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IrisConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider,
      Provider<IrisConfirmTransferPresenter<IrisConfirmTransferContract.View2>> presenterProvider) {
    return new IrisConfirmTransferActivity_MembersInjector(analyticsPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IrisConfirmTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
    instance.mAnalyticsPresenter = analyticsPresenterProvider.get();
  }
}
