/*
 * Sets the BNB transfer presenter, typed to View2, on BnbTransferActivity through Dagger;
 * injectMembers and the static injectPresenter both write the same presenter field.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BnbTransferActivity_MembersInjector implements MembersInjector<BnbTransferActivity> {

  /**
   * Called once for each injection, so its scope decides whether activities share a presenter.
   */
  private final Provider<BnbTransferPresenter<BnbTransferContract.View2>> presenterProvider;

  public BnbTransferActivity_MembersInjector(
      Provider<BnbTransferPresenter<BnbTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BnbTransferActivity> create(
      Provider<BnbTransferPresenter<BnbTransferContract.View2>> presenterProvider) {
    return new BnbTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BnbTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The null check above turns a null activity into a clear NullPointerException instead of one
    // from this assignment.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BnbTransferActivity instance,
      Provider<BnbTransferPresenter<BnbTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
