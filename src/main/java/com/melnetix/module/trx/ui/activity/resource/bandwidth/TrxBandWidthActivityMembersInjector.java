/*
 * Fills the two presenter fields of a TrxBandWidthActivity from the providers it was built with,
 * so the activity does not construct them itself. injectMembers sets both fields and rejects a
 * null activity, while each static helper sets one field from a provider passed in.
 */
package com.melnetix.module.trx.ui.activity.resource.bandwidth;

import app.trx.transfer.TrxTransferContract;
import app.trx.transfer.TrxTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxBandWidthActivityMembersInjector implements MembersInjector<TrxBandWidthActivity> {
  private final Provider<TrxBandWidthPresenter<TrxBandWidthContract.View2>> presenterProvider;
  private final Provider<TrxTransferPresenter<TrxTransferContract.View2>> modelProvider;

  public TrxBandWidthActivityMembersInjector(
      Provider<TrxBandWidthPresenter<TrxBandWidthContract.View2>> presenterProvider,
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Same as calling the constructor, but returns the object as the MembersInjector interface type.
   */
  public static MembersInjector<TrxBandWidthActivity> create(
              Provider<TrxBandWidthPresenter<TrxBandWidthContract.View2>> presenterProvider,
              Provider<TrxTransferPresenter<TrxTransferContract.View2>> modelProvider) {
    return new TrxBandWidthActivityMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(TrxBandWidthActivity instance) {
    // Fails with a clear message before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    instance.bandWidthPresenter = presenterProvider.get();
    instance.transactionPresenter = modelProvider.get();
  }

  public static void injectPresenter(
      TrxBandWidthActivity instance,
      Provider<TrxBandWidthPresenter<TrxBandWidthContract.View2>> presenterProvider) {
    // There is no null check here, so a null instance throws NullPointerException when the field
    // is written.
    instance.bandWidthPresenter = presenterProvider.get();
  }

  public static void injectModel(
          TrxBandWidthActivity instance,
          Provider<TrxTransferPresenter<TrxTransferContract.View2>> modelProvider) {
    instance.transactionPresenter = modelProvider.get();
  }
}
