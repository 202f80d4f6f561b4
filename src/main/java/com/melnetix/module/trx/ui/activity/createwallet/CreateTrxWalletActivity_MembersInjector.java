/*
 * Assigns the creation screen's two injected presenters from their providers. injectMembers sets
 * both fields in one call and refuses a null instance, while the static helpers each set a single
 * field.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

public final class CreateTrxWalletActivity_MembersInjector implements MembersInjector<CreateTrxWalletActivity> {
  private final Provider<CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

  public CreateTrxWalletActivity_MembersInjector(Provider<CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.appLogPresenterProvider = appLogPresenterProvider;
  }

  public static MembersInjector<CreateTrxWalletActivity> create(Provider<CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    return new CreateTrxWalletActivity_MembersInjector(presenterProvider, appLogPresenterProvider);
  }

  @Override
  public void injectMembers(CreateTrxWalletActivity instance) {
    // Fails at once with a message naming the cause rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field asks its provider once; whether that yields a new or a shared presenter depends
    // on the provider given to the constructor.
    instance.mPresenter = presenterProvider.get();
    instance.mAppLogPresenter = appLogPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, leaving mAppLogPresenter as it was.
   */
  public static void injectPresenter(CreateTrxWalletActivity instance,
      Provider<CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectAppLogPresenter(CreateTrxWalletActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    instance.mAppLogPresenter = appLogPresenterProvider.get();
  }
}
