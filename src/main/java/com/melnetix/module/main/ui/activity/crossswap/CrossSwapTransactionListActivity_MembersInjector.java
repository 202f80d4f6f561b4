/*
 * Dagger members injector that sets the presenter field of CrossSwapTransactionListActivity from a
 * provider of CrossSwapTransLogPresenter.
 */
package com.melnetix.module.main.ui.activity.crossswap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSwapTransactionListActivity_MembersInjector implements MembersInjector<CrossSwapTransactionListActivity> {
  private final Provider<CrossSwapTransLogPresenter<CrossSwapContract2.View2>> presenterProvider;

  public CrossSwapTransactionListActivity_MembersInjector(
      Provider<CrossSwapTransLogPresenter<CrossSwapContract2.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CrossSwapTransactionListActivity instance) {
    // A null activity is rejected with a message instead of failing at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CrossSwapTransactionListActivity> create(
      Provider<CrossSwapTransLogPresenter<CrossSwapContract2.View2>> presenterProvider) {
    return new CrossSwapTransactionListActivity_MembersInjector(presenterProvider);
  }

  /**
   * Static variant used without an injector instance; unlike injectMembers it does not check for a
   * null activity.
   */
  public static void injectPresenter(
      CrossSwapTransactionListActivity instance,
      Provider<CrossSwapTransLogPresenter<CrossSwapContract2.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
