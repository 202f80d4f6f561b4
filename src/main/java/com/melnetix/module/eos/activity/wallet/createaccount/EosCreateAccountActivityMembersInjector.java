/*
 * Fills the two injectable fields of EosCreateAccountActivity from Dagger providers. injectMembers
 * sets both at once, while each static helper sets one field. Every assignment calls get() on its
 * provider, so whether the activity gets a shared or a fresh presenter depends on how that
 * provider is bound.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EosCreateAccountActivityMembersInjector implements MembersInjector<EosCreateAccountActivity> {
  private final Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider;

  public EosCreateAccountActivityMembersInjector(
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<EosCreateAccountActivity> create(
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    return new EosCreateAccountActivityMembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(EosCreateAccountActivity instance) {
    // Fails fast with an explicit NullPointerException so the message states the cause, rather
    // than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPresenter = presenterProvider.get();
    instance.walletPresenter = dataProvider.get();
  }

  public static void injectPresenter(EosCreateAccountActivity instance,
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    instance.accountPresenter = presenterProvider.get();
  }

  /**
   * Assigns the analytics presenter to the field named walletPresenter, the same field
   * injectMembers fills from dataProvider.
   */
  public static void injectData(EosCreateAccountActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> dataProvider) {
    instance.walletPresenter = dataProvider.get();
  }
}
