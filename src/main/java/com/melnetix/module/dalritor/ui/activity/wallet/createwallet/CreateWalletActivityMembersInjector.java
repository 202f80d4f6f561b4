/*
 * Copies presenters from two Dagger providers into DalriTorCreateWalletActivity's fields.
 * injectMembers sets both fields in one call, and the two static helpers each set one field. The
 * constructor and create() only store the providers, and no provider is asked for a value until an
 * injection call runs.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import dagger.MembersInjector;

/**
 * Fills the two injected presenter fields of DalriTorCreateWalletActivity. Each provider's get()
 * decides whether a fresh or a shared presenter is set.
 */
public final class CreateWalletActivityMembersInjector implements MembersInjector<DalriTorCreateWalletActivity> {
  /**
   * Read once per injection call, never at construction, so every injectMembers call asks this
   * provider again.
   */
  private final Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider;

  /**
   * Feeds the activity's commonPresenter field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider;

  public CreateWalletActivityMembersInjector(Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {  
    this.presenterProvider = presenterProvider;
    this.secondaryPresenterProvider = secondaryPresenterProvider;
  }

  public static MembersInjector<DalriTorCreateWalletActivity> create(Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {  
      return new CreateWalletActivityMembersInjector(presenterProvider, secondaryPresenterProvider);
  }

  @Override
  public void injectMembers(DalriTorCreateWalletActivity instance) {  
    // Throws before either provider is consulted. The static helpers below have no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are written from fresh get() calls, presenter first, then commonPresenter.
    instance.createWalletPresenter = presenterProvider.get();
    instance.commonPresenter = secondaryPresenterProvider.get();
  }

  public static void injectPresenter(DalriTorCreateWalletActivity instance, Provider<CreateWalletPresenter<CreateWalletContract.CreateWalletView>> presenterProvider) {
    instance.createWalletPresenter = presenterProvider.get();
  }

  public static void injectSecondaryPresenter(DalriTorCreateWalletActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> secondaryPresenterProvider) {
    instance.commonPresenter = secondaryPresenterProvider.get();
  }
}
