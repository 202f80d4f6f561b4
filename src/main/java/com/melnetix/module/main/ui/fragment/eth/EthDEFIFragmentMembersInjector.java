/*
 * Injects the fragment's presenter field: injectMembers throws NullPointerException for a null
 * fragment and otherwise sets presenter from the provider. The static injectPresenter sets the
 * same field without the null check.
 */
package com.melnetix.module.main.ui.fragment.eth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthDEFIFragmentMembersInjector implements MembersInjector<EthDEFIFragment> {
  private final Provider<EthDEFIPresenter<EthDEFIContract.View2>> presenterProvider;

  public EthDEFIFragmentMembersInjector(Provider<EthDEFIPresenter<EthDEFIContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthDEFIFragment> create(Provider<EthDEFIPresenter<EthDEFIContract.View2>> presenterProvider) {
      return new EthDEFIFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthDEFIFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so its scope decides whether presenters are
    // shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EthDEFIFragment instance, Provider<EthDEFIPresenter<EthDEFIContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
