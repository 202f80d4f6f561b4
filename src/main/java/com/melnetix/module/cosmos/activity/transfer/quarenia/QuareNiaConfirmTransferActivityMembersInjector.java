/*
 * Injects two presenters into a QuareNiaConfirmTransferActivity: the analytics presenter goes into
 * the presenter field and the confirm-transfer presenter into transferPresenter. The two providers
 * are stored at construction. Each injection calls get() on them, so whether activities share a
 * presenter depends only on what those providers return.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class QuareNiaConfirmTransferActivityMembersInjector implements MembersInjector<QuareNiaConfirmTransferActivity> {
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider;

  private final Provider<QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider;

  public QuareNiaConfirmTransferActivityMembersInjector(Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.confirmPresenterProvider = confirmPresenterProvider;
  }

  public static MembersInjector<QuareNiaConfirmTransferActivity> create(
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider, Provider<QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {
    return new QuareNiaConfirmTransferActivityMembersInjector(presenterProvider, confirmPresenterProvider);
  }

  @Override
  public void injectMembers(QuareNiaConfirmTransferActivity instance) {
    // A null instance is rejected before either provider is asked for a value, so no presenter is
    // obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The analytics presenter is assigned before the transfer presenter, and each field gets
    // whatever its provider's get() returns at this call.
    instance.presenter = presenterProvider.get();
    instance.transferPresenter = confirmPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, without the null check that injectMembers performs.
   */
  public static void injectPresenter(QuareNiaConfirmTransferActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only transferPresenter. A null instance fails here with a plain NullPointerException from
   * the field access rather than the explicit message.
   */
  public static void injectConfirmPresenter(QuareNiaConfirmTransferActivity instance, Provider<QuareNiaConfirmTransferPresenter<QuareNiaConfirmTransferContract.ConfirmTransferView>> confirmPresenterProvider) {
    instance.transferPresenter = confirmPresenterProvider.get();
  }
}
