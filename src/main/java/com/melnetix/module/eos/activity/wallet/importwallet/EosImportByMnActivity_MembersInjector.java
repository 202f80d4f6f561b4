/*
 * Hands an EosImportByMnActivity its presenter taken from a Provider. It does this through either
 * the instance-bound injectMembers or the static injectPresenter helper. The Provider is queried
 * on each injection, so whether two activities share one presenter depends on how that Provider is
 * bound.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosImportByMnActivity_MembersInjector implements MembersInjector<EosImportByMnActivity> {
  private final Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider;

  public EosImportByMnActivity_MembersInjector(
      Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EosImportByMnActivity instance) {
    // A null activity fails here with a NullPointerException before the Provider is ever queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EosImportByMnActivity> create(
      Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {
    return new EosImportByMnActivity_MembersInjector(presenterProvider);
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectPresenter(
      EosImportByMnActivity instance,
      Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
