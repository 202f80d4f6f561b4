/*
 * Gives a SearchBlockchainActivity a BlockchainPresenter typed to BlockchainView, the presenter
 * whose loadChains fetches and parses the chain list. injectMembers refuses a null activity before
 * assigning. The static injectPresenter assigns from a provider the caller passes in.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBlockchainActivityMembersInjector implements MembersInjector<SearchBlockchainActivity> {
  private final Provider<BlockchainPresenter<BlockchainContract.BlockchainView>> presenterProvider;

  public SearchBlockchainActivityMembersInjector(
      Provider<BlockchainPresenter<BlockchainContract.BlockchainView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchBlockchainActivity> create(
      Provider<BlockchainPresenter<BlockchainContract.BlockchainView>> presenterProvider) {
    return new SearchBlockchainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchBlockchainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity reaches the chain list through this presenter, so it must be injected before
    // loadChains is called.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchBlockchainActivity instance,
      Provider<BlockchainPresenter<BlockchainContract.BlockchainView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
