/*
 * Fills the two presenter fields of BosCreateAccountActivity from Dagger providers:
 * createAccountPresenter comes from presenterProvider and accountPresenter from
 * otherPresenterProvider. injectMembers sets both fields in one call. The static inject methods
 * each set a single field from a provider the caller passes in. Every field gets its value from
 * one get() call made at injection time, so whether the activity shares a presenter with other
 * objects depends on the provider's scope.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class BosCreateAccountActivityMembersInjector implements MembersInjector<BosCreateAccountActivity> {
  private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider;

  public BosCreateAccountActivityMembersInjector(
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.otherPresenterProvider = otherPresenterProvider;
  }

  public static MembersInjector<BosCreateAccountActivity> create(
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
    return new BosCreateAccountActivityMembersInjector(presenterProvider, otherPresenterProvider);
  }

  @Override
  public void injectMembers(BosCreateAccountActivity instance) {
    // A null activity fails at once, before either provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.createAccountPresenter = presenterProvider.get();
    instance.accountPresenter = otherPresenterProvider.get();
  }

  public static void injectPresenter(BosCreateAccountActivity instance,
      Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    instance.createAccountPresenter = presenterProvider.get();
  }

  public static void injectOtherPresenter(BosCreateAccountActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> otherPresenterProvider) {
    // otherPresenterProvider feeds accountPresenter, which is the presenter CreateAccountCallback
    // calls uploadAppLog on.
    instance.accountPresenter = otherPresenterProvider.get();
  }
}
