/*
 * Supplies the backup-mnemonic activity with its two presenters by pulling one instance from each
 * Provider and writing it into the activity's fields. The instance method injectMembers fills both
 * fields at once. The two static helpers each fill a single field from a Provider passed in at the
 * call. The Providers are kept from construction and asked again on every injection, so whether
 * two activities share a presenter depends on how each Provider is scoped.
 */
package com.melnetix.module.eos.activity.wallet.backupwallet;

import com.melnetix.module.eos.activity.wallet.createaccount.CreateAccountContract;
import com.melnetix.module.eos.activity.wallet.createaccount.EosCreateAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Fills the activity's two injected fields: the create-account presenter into presenter and the
 * analytics presenter into analyticsPresenter.
 */
public final class EosBackUpMnemonicActivity_MembersInjector implements MembersInjector<EosBackUpMnemonicActivity> {
  /**
   * Source for the activity's presenter field, asked once per injectMembers call.
   */
  private final Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

  /**
   * Despite its name, this Provider feeds the analyticsPresenter field, not a wallet field.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider;

  public EosBackUpMnemonicActivity_MembersInjector(
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.walletPresenterProvider = walletPresenterProvider;
  }

  /**
   * Factory that gives the same result as calling the constructor with the same two Providers.
   */
  public static MembersInjector<EosBackUpMnemonicActivity> create(
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    return new EosBackUpMnemonicActivity_MembersInjector(presenterProvider, walletPresenterProvider);
  }

  @Override
  public void injectMembers(EosBackUpMnemonicActivity instance) {
    // Fails before any Provider is asked, so a null target never creates presenters.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set one after the other, so if this get throws, analyticsPresenter is left
    // unset.
    instance.presenter = presenterProvider.get();
    instance.analyticsPresenter = walletPresenterProvider.get();
  }

  public static void injectPresenter(
      EosBackUpMnemonicActivity instance,
      Provider<EosCreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
    // Sets only presenter and leaves analyticsPresenter as it was.
    instance.presenter = presenterProvider.get();
  }

  /**
   * This assigns analyticsPresenter, the field that walletPresenterProvider feeds.
   */
  public static void injectWalletPresenter(
      EosBackUpMnemonicActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> walletPresenterProvider) {
    instance.analyticsPresenter = walletPresenterProvider.get();
  }
}
