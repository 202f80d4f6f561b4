/*
 * Sets the presenter field of DalriTorTransferActivity from one Dagger provider, either through
 * injectMembers on an instance or through the static injectPresenter helper.
 */
package com.melnetix.module.dalritor.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DalriTorTransferActivity_MembersInjector implements MembersInjector<DalriTorTransferActivity> {
  private final Provider<DalriTorTransferPresenter<DalriTorTransferContract.View2>> presenterProvider;

  public DalriTorTransferActivity_MembersInjector(
      Provider<DalriTorTransferPresenter<DalriTorTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DalriTorTransferActivity instance) {
    // A null activity is refused with NullPointerException before the provider's get() is called;
    // the static helper below has no explicit check of its own.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DalriTorTransferActivity> create(
      Provider<DalriTorTransferPresenter<DalriTorTransferContract.View2>> presenterProvider) {
    return new DalriTorTransferActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(DalriTorTransferActivity instance,
      Provider<DalriTorTransferPresenter<DalriTorTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
