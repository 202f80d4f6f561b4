/*
 * Gives TortariaTransferActivity its presenter. injectMembers throws NullPointerException for a
 * null activity and otherwise assigns presenter from the provider. injectPresenter makes the same
 * assignment without the null check.
 */
package com.melnetix.module.cosmos.activity.transfer.tortaria;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TortariaTransferActivity_MembersInjector implements MembersInjector<TortariaTransferActivity> {
  private final Provider<TortariaTransferPresenter<TortariaTransferContract.View2>> presenterProvider;

  public TortariaTransferActivity_MembersInjector(
      Provider<TortariaTransferPresenter<TortariaTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TortariaTransferActivity> create(
      Provider<TortariaTransferPresenter<TortariaTransferContract.View2>> presenterProvider) {
    return new TortariaTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TortariaTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection. The field must be non-private for this write.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TortariaTransferActivity instance,
      Provider<TortariaTransferPresenter<TortariaTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
