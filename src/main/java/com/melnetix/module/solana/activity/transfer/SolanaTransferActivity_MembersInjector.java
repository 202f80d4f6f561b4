/*
 * Dagger members injector that pulls one Solana transfer presenter from its provider into the
 * transfer activity's presenter field. injectMembers rejects a null instance first, while the
 * static injectPresenter writes the same field without that check.
 */
package com.melnetix.module.solana.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolanaTransferActivity_MembersInjector implements MembersInjector<SolanaTransferActivity> {
  private final Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider;

  public SolanaTransferActivity_MembersInjector(
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<SolanaTransferActivity> create(
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    return new SolanaTransferActivity_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(SolanaTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether repeated injections share one presenter depends
    // on how the provider is scoped.
    instance.presenter = dataProvider.get();
  }

  public static void injectPresenter(
      SolanaTransferActivity instance,
      Provider<SolanaTransferPresenter<SolanaTransferContract.View2>> dataProvider) {
    instance.presenter = dataProvider.get();
  }
}
