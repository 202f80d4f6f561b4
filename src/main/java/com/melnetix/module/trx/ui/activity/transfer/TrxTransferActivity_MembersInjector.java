/*
 * Supplies a TrxTransferActivity with its presenter by asking the held Provider for one and
 * assigning it to the activity's presenter field. injectMembers rejects a null activity first,
 * while the static injectPresenter does the same assignment without that check.
 */
package com.melnetix.module.trx.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxTransferActivity_MembersInjector implements MembersInjector<TrxTransferActivity> {
  private final Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider;

  public TrxTransferActivity_MembersInjector(
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrxTransferActivity> create(
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider) {
    return new TrxTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrxTransferActivity instance) {
    // The null check runs before the provider is asked, so a missing activity fails with this
    // message and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * A null instance here fails on the field write, after the provider has already been called.
   */
  public static void injectPresenter(TrxTransferActivity instance,
      Provider<TrxTransferPresenter<TrxTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
