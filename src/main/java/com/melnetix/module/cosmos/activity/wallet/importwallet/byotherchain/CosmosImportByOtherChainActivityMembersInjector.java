/*
 * Implements Dagger's MembersInjector to fill CosmosImportByOtherChainActivity.mPresenter with
 * whatever presenterProvider returns. Field injection of a protected field works only because the
 * injector sits in the same package as the activity.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet.byotherchain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CosmosImportByOtherChainActivityMembersInjector implements MembersInjector<CosmosImportByOtherChainActivity> {
  private final Provider<CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View>> presenterProvider;

  public CosmosImportByOtherChainActivityMembersInjector(
      Provider<CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CosmosImportByOtherChainActivity> create(
      Provider<CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View>> presenterProvider) {
    return new CosmosImportByOtherChainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CosmosImportByOtherChainActivity instance) {
    // A null target fails early with an explicit message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  /**
   * The static variant skips the null check, so callers must pass a non-null activity.
   */
  public static void injectMembers(
      CosmosImportByOtherChainActivity instance, Provider<CosmosImportByOtherChainPresenter<ImportByOtherChainContract.View>> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
