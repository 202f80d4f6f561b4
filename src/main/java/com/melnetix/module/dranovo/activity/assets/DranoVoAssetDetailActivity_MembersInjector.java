/*
 * Sets the mPresenter field of a DranoVoAssetDetailActivity from a provider of View2-typed
 * DranoVoTransactionPresenter instances, held since construction or create. injectMembers first
 * rejects a null activity, then calls get on that provider once per call; injectPresenter does the
 * same assignment for a caller that holds its own provider and skips the null check.
 */
package com.melnetix.module.dranovo.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This Dagger members injector fills the presenter field of DranoVoAssetDetailActivity.
 */
public final class DranoVoAssetDetailActivity_MembersInjector
        implements MembersInjector<DranoVoAssetDetailActivity> {

  private final Provider<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>>
      presenterProvider;

  public DranoVoAssetDetailActivity_MembersInjector(
      Provider<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DranoVoAssetDetailActivity> create(
      Provider<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>> presenterProvider) {
    return new DranoVoAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DranoVoAssetDetailActivity instance) {
    // A null activity fails here, before the provider is asked for any presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
          DranoVoAssetDetailActivity instance,
      Provider<DranoVoTransactionPresenter<DranoVoTransactionContract.View2>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
