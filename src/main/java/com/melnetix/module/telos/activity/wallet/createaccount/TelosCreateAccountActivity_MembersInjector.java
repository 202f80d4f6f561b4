/*
 * Fills the two injected presenter fields of TelosCreateAccountActivity from their providers. It
 * can set both through injectMembers or one at a time through the static helpers. Each call asks
 * its provider again, so whether an instance is shared depends on how that provider is bound.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class TelosCreateAccountActivity_MembersInjector implements MembersInjector<TelosCreateAccountActivity> {
  private final Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider;

  public TelosCreateAccountActivity_MembersInjector(
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.keysPresenterProvider = keysPresenterProvider;
  }

  public static MembersInjector<TelosCreateAccountActivity> create(
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider) {
    return new TelosCreateAccountActivity_MembersInjector(presenterProvider, keysPresenterProvider);
  }

  @Override
  public void injectMembers(TelosCreateAccountActivity instance) {
    // A null target is rejected before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.createAccountPresenter = presenterProvider.get();
    // keysPresenter must be set before any CreateAccountListener result arrives, because
    // onPairResult calls uploadAppLog on it.
    instance.keysPresenter = keysPresenterProvider.get();
  }

  public static void injectPresenter(TelosCreateAccountActivity instance,
      Provider<TelosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    // presenterProvider fills the field createAccountPresenter, even though the helper is named
    // injectPresenter.
    instance.createAccountPresenter = presenterProvider.get();
  }

  public static void injectKeysPresenter(TelosCreateAccountActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> keysPresenterProvider) {
    instance.keysPresenter = keysPresenterProvider.get();
  }
}
