/*
 * Dagger members injector that fills the transfer activity's presenter field from a provider.
 * create wraps a provider in a new injector. injectMembers rejects a null activity and then
 * assigns a value from the provider. The static injectPresenter makes the same assignment for a
 * given instance but skips the null check.
 */
package com.melnetix.module.eosforce.activity.transfer;

import dagger.MembersInjector;
import com.melnetix.module.soltarix.activity.transfer.SoltaRixTransferActivity;

import javax.inject.Provider;

public final class SoltaRixTransferActivityMembersInjector implements MembersInjector<SoltaRixTransferActivity> {
  private final Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View>> presenterProvider;

  public SoltaRixTransferActivityMembersInjector(
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SoltaRixTransferActivity> create(
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View>> presenterProvider) {
    return new SoltaRixTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SoltaRixTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SoltaRixTransferActivity instance,
      Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
