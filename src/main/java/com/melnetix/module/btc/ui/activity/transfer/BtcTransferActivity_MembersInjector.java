/*
 * Dagger injector that sets a BtcTransferActivity's presenter field from a provider. injectMembers
 * works on a given instance. The static injectPresenter does the same assignment but has no null
 * check.
 */
package com.melnetix.module.btc.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BtcTransferActivity_MembersInjector implements MembersInjector<BtcTransferActivity> {
  private final Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider;

  public BtcTransferActivity_MembersInjector(
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BtcTransferActivity> create(
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider) {
    return new BtcTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BtcTransferActivity instance) {
    // A null activity is rejected at once, so the failure names the cause instead of showing up
    // later as a plain field access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BtcTransferActivity instance,
      Provider<BtcTransferPresenter<BtcTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
