/*
 * Injects a CrossChainPresenter into the presenter field of an ImportByOtherChainActivity, taking
 * a new value from the provider each time. injectMembers throws a NullPointerException on a null
 * activity before it assigns anything. The static injectPresenter performs the same assignment
 * without that check. create only wraps the constructor.
 */
package com.melnetix.module.main.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportByOtherChainActivityMembersInjector implements MembersInjector<ImportByOtherChainActivity> {
  private final Provider<CrossChainPresenter<CrossChainContract.CrossChainView>> presenterProvider;

  public ImportByOtherChainActivityMembersInjector(
      Provider<CrossChainPresenter<CrossChainContract.CrossChainView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImportByOtherChainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only field this injector sets.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImportByOtherChainActivity> create(
      Provider<CrossChainPresenter<CrossChainContract.CrossChainView>> presenterProvider) {
    return new ImportByOtherChainActivityMembersInjector(presenterProvider);
  }

  public static void injectPresenter(ImportByOtherChainActivity instance, Provider<CrossChainPresenter<CrossChainContract.CrossChainView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
