/*
 * Dagger members injector for TorrenixTransferActivity that takes a presenter from its provider
 * and stores it in the activity's presenter field. create and the constructor only keep the
 * provider, which is asked for a value on each injectMembers or injectPresenter call.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects the single presenter field of TorrenixTransferActivity.
 */
public final class TorrenixTransferActivity_MembersInjector implements MembersInjector<TorrenixTransferActivity> {
  private final Provider<TorrenixTransferPresenter<TransferContract.View>> presenterProvider;

  public TorrenixTransferActivity_MembersInjector(
      Provider<TorrenixTransferPresenter<TransferContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TorrenixTransferActivity> create(
      Provider<TorrenixTransferPresenter<TransferContract.View>> presenterProvider) {
      return new TorrenixTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TorrenixTransferActivity instance) {
    // A null activity is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TorrenixTransferActivity instance,
      Provider<TorrenixTransferPresenter<TransferContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
