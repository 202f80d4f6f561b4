/*
 * Injects a QuareNiaTransferPresenter into the presenter field of a QuareNiaTransferActivity.
 * injectMembers rejects a null activity and then assigns the provider's value. The static
 * injectPresenter does the same assignment without that check.
 */
package com.melnetix.module.cosmos.activity.transfer.quarenia;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuareNiaTransferActivityMembersInjector implements MembersInjector<QuareNiaTransferActivity> {
  private final Provider<QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView>> presenterProvider;

  public QuareNiaTransferActivityMembersInjector(Provider<QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QuareNiaTransferActivity> create(
      Provider<QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView>> presenterProvider) {
    return new QuareNiaTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QuareNiaTransferActivity instance) {
    // Throwing before get() means no presenter is obtained for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(QuareNiaTransferActivity instance, Provider<QuareNiaTransferPresenter<QuareNiaTransferContract.TransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
