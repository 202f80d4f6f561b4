/*
 * Dagger members injector for TerraTransferActivity that fills its single presenter field from the
 * stored TerraTransferPresenter2 provider. injectMembers rejects a null activity, while the static
 * create and injectPresenter helpers build the injector or make the same assignment directly.
 */
package com.melnetix.module.cosmos.activity.transfer.terra;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TerraTransferActivity_MembersInjector implements MembersInjector<TerraTransferActivity> {
  private final Provider<TerraTransferPresenter2<TerraTransferContract2.TerraTransferView>> presenterProvider;

  public TerraTransferActivity_MembersInjector(
      Provider<TerraTransferPresenter2<TerraTransferContract2.TerraTransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TerraTransferActivity> create(
      Provider<TerraTransferPresenter2<TerraTransferContract2.TerraTransferView>> presenterProvider) {
    return new TerraTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TerraTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TerraTransferActivity instance,
      Provider<TerraTransferPresenter2<TerraTransferContract2.TerraTransferView>> presenterProvider) {
    // The provider is asked on every call, so repeated calls can replace the activity's presenter
    // with a different instance.
    instance.presenter = presenterProvider.get();
  }
}
