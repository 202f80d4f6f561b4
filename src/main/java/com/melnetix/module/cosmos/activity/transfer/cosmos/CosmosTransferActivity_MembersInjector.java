/*
 * Sets the single presenter field of a CosmosTransferActivity from a provider of
 * CosmosTransferDataPresenter. injectMembers is the instance path, and injectPresenter does the
 * same assignment for a provider the caller passes in.
 */
package com.melnetix.module.cosmos.activity.transfer.cosmos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosTransferActivity_MembersInjector implements MembersInjector<CosmosTransferActivity> {
  private final Provider<CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView>> presenterProvider;

  public CosmosTransferActivity_MembersInjector(
      Provider<CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CosmosTransferActivity instance) {
    // A null activity throws NullPointerException before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so injecting twice may replace the presenter, depending
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * create stores the provider without calling it.
   */
  public static MembersInjector<CosmosTransferActivity> create(
      Provider<CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView>> presenterProvider) {
    return new CosmosTransferActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(CosmosTransferActivity instance,
                                     Provider<CosmosTransferDataPresenter<CosmosTransferContract.CosmosTransferView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
