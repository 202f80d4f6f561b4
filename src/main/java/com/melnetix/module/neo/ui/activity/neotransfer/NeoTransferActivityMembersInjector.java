/*
 * Sets the single presenter field of a NeoTransferActivity from a provider kept since
 * construction. injectMembers rejects a null target first, while injectPresenter makes the same
 * assignment from a caller-supplied provider without that check.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeoTransferActivityMembersInjector implements MembersInjector<NeoTransferActivity> {
  private final Provider<NeoTransferPresenter<NeoTransferContract.NeoTransferView>> presenterProvider;

  public NeoTransferActivityMembersInjector(Provider<NeoTransferPresenter<NeoTransferContract.NeoTransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NeoTransferActivity> create(Provider<NeoTransferPresenter<NeoTransferContract.NeoTransferView>> presenterProvider) {
    return new NeoTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NeoTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so injecting the same activity a second time
    // replaces the presenter it held before.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NeoTransferActivity instance,
      Provider<NeoTransferPresenter<NeoTransferContract.NeoTransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
