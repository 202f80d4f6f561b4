/*
 * Dagger members injector for the transfer activity that fills its single presenter field from a
 * provider. injectMembers throws on a null activity before assigning. The static injectPresenter
 * makes the same assignment without that check.
 */
package com.melnetix.module.rsk.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RskTransferActivityMembersInjector implements MembersInjector<RskTransferActivity> {
  private final Provider<RskTransferPresenter<RskTransferContract.View2>> presenterProvider;

  public RskTransferActivityMembersInjector(
      Provider<RskTransferPresenter<RskTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RskTransferActivity> create(
      Provider<RskTransferPresenter<RskTransferContract.View2>> presenterProvider) {
    return new RskTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RskTransferActivity instance) {
    // Rejects a null activity up front, so no provider is consulted for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, for callers that already hold both the activity and the
   * provider; a null activity here fails on the field write instead.
   */
  public static void injectPresenter(RskTransferActivity instance,
      Provider<RskTransferPresenter<RskTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
