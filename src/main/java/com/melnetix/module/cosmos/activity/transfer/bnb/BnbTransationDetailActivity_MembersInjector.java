/*
 * Sets the explorer presenter on BnbTransationDetailActivity through Dagger. injectMembers rejects
 * a null activity, while the static injectPresenter sets the same field without that check.
 */
package com.melnetix.module.cosmos.activity.transfer.bnb;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.ExplorerContract;
import app.mvp.ExplorerPresenterImpl;

public final class BnbTransationDetailActivity_MembersInjector implements MembersInjector<BnbTransationDetailActivity> {
  private final Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider;

  public BnbTransationDetailActivity_MembersInjector(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BnbTransationDetailActivity> create(
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
    return new BnbTransationDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BnbTransationDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once, so a provider without a scope gives every activity its own
    // presenter.
    instance.detailPresenter = presenterProvider.get();
  }

  /**
   * Takes the provider as an argument instead of using the stored field, so it works without an
   * injector instance.
   */
  public static void injectPresenter(BnbTransationDetailActivity instance,
      Provider<ExplorerPresenterImpl<ExplorerContract.ExplorerView>> presenterProvider) {
    instance.detailPresenter = presenterProvider.get();
  }
}
