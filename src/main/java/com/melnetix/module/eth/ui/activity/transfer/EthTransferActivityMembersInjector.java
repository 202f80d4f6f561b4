/*
 * Injects the EthTransferActivity presenter field from a single Dagger provider; injectMembers
 * checks for null, but the static injectPresenter does not.
 */
package com.melnetix.module.eth.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthTransferActivityMembersInjector implements MembersInjector<EthTransferActivity> {
  private final Provider<EthTransferPresenter<EthTransferContract.View2>> presenterProvider;

  public EthTransferActivityMembersInjector(Provider<EthTransferPresenter<EthTransferContract.View2>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthTransferActivity> create(Provider<EthTransferPresenter<EthTransferContract.View2>> presenterProvider) {
    return new EthTransferActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so a repeat injection may replace the presenter,
    // depending on its scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EthTransferActivity instance, Provider<EthTransferPresenter<EthTransferContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
