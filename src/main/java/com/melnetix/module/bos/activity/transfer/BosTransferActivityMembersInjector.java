/*
 * Dagger MembersInjector that sets BosTransferActivity's presenter field to a BosTransferPresenter
 * typed for the BosTransferContract.View2 view, calling the stored provider once for each
 * injection.
 */
package com.melnetix.module.bos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BosTransferActivityMembersInjector implements MembersInjector<BosTransferActivity> {
  private final Provider<BosTransferPresenter<BosTransferContract.View2>> presenterProvider;

  public BosTransferActivityMembersInjector(
      Provider<BosTransferPresenter<BosTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BosTransferActivity> create(
      Provider<BosTransferPresenter<BosTransferContract.View2>> presenterProvider) {
      return new BosTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BosTransferActivity instance) {
    // A null activity is rejected with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static single-field variant; it skips the null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectPresenter(BosTransferActivity instance, Provider<BosTransferPresenter<BosTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
