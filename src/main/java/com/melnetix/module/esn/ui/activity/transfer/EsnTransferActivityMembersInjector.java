/*
 * Fills the presenter field of an EsnTransferActivity with a value taken from the supplied
 * provider. It does this either through an injector instance made by create, or through the static
 * injectPresenter helper. Only the instance path rejects a null activity, with a
 * NullPointerException.
 */
package com.melnetix.module.esn.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EsnTransferActivityMembersInjector implements MembersInjector<EsnTransferActivity> {
  private final Provider<EsnTransferPresenter<EsnTransferContract.View2>> presenterProvider;

  public EsnTransferActivityMembersInjector(
      Provider<EsnTransferPresenter<EsnTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EsnTransferActivity> create(
      Provider<EsnTransferPresenter<EsnTransferContract.View2>> presenterProvider) {
    return new EsnTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EsnTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again, so the provider's scope decides whether activities
    // share a presenter or each gets its own.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EsnTransferActivity instance,
      Provider<EsnTransferPresenter<EsnTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
