/*
 * Injects the fragment's presenter field: injectMembers rejects a null fragment with
 * NullPointerException and otherwise sets presenter to a value from the provider. The static
 * injectPresenter does the same without the null check.
 */
package com.melnetix.module.main.ui.fragment.eth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthCollectionFragmentMembersInjector implements MembersInjector<EthCollectionFragment> {
  private final Provider<EthCollectionPresenter<EthCollectionContract2.View2>> presenterProvider;

  public EthCollectionFragmentMembersInjector(Provider<EthCollectionPresenter<EthCollectionContract2.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EthCollectionFragment> create(Provider<EthCollectionPresenter<EthCollectionContract2.View2>> presenterProvider) {
      return new EthCollectionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EthCollectionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether presenters are shared depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(EthCollectionFragment instance, Provider<EthCollectionPresenter<EthCollectionContract2.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
