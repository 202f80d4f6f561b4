/*
 * Fills the two presenter fields of CreateDranoVoWalletActivity from Dagger providers. It writes
 * the package-private fields directly, which works because it sits in the activity's package.
 */
package com.melnetix.module.dranovo.activity.wallet.createwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract.CreateWalletViewContract;

public final class CreateDranoVoWalletActivityInjector implements MembersInjector<CreateDranoVoWalletActivity> {
  private final Provider<CreateDranoVoWalletPresenter<CreateWalletViewContract>> presenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider;

  public CreateDranoVoWalletActivityInjector(
      Provider<CreateDranoVoWalletPresenter<CreateWalletViewContract>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider1) {
	this.presenterProvider = presenterProvider;
	this.analyticsPresenterProvider = analyticsPresenterProvider1;
  }

  public static MembersInjector<CreateDranoVoWalletActivity> create(
      Provider<CreateDranoVoWalletPresenter<CreateWalletViewContract>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider1) {
    return new CreateDranoVoWalletActivityInjector(presenterProvider, analyticsPresenterProvider1);
  }

  @Override
  public void injectMembers(CreateDranoVoWalletActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is asked.
    if (instance == null) {
		throw new NullPointerException("Cannot inject members into a null reference");
	}
	// Each call asks the provider again, so whether the same presenter instance comes back depends
	// on how that provider is scoped.
	instance.presenter = presenterProvider.get();
	instance.analyticsPresenter = analyticsPresenterProvider.get();
  }

  /**
   * These static variants inject one presenter field without touching the other.
   */
  public static void injectPresenter(CreateDranoVoWalletActivity instance, Provider<CreateDranoVoWalletPresenter<CreateWalletViewContract>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAnalyticsPresenter(CreateDranoVoWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> analyticsPresenterProvider) {
    instance.analyticsPresenter = analyticsPresenterProvider.get();
  }
}
