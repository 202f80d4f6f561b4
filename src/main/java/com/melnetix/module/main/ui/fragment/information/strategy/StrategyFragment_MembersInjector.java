/*
 * Fills the strategy fragment's presenter field from a Dagger Provider when the component injects
 * the fragment.
 */
package com.melnetix.module.main.ui.fragment.information.strategy;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class StrategyFragment_MembersInjector implements MembersInjector<StrategyFragment> {
  /**
   * Supplies a presenter each time get() is called.
   */
  private final Provider<StrategyPresenter<StrategyContract.StrategyView>> presenterProvider;

  public StrategyFragment_MembersInjector(
      Provider<StrategyPresenter<StrategyContract.StrategyView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StrategyFragment> create(
      Provider<StrategyPresenter<StrategyContract.StrategyView>> presenterProvider) {
    return new StrategyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StrategyFragment instance) {
    // Rejects a null fragment with a NullPointerException before touching its fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment using a provider passed in rather than the stored one, and without
   * the null check.
   */
  public static void injectPresenter(
      StrategyFragment instance,
      Provider<StrategyPresenter<StrategyContract.StrategyView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
