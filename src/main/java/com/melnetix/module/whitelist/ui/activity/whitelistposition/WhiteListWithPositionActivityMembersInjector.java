/*
 * Fills the presenter field of WhiteListWithPositionActivity from a Provider. The instance method
 * injectMembers rejects a null activity with NullPointerException, while the static
 * injectPresenter has no null check. Each call asks the provider again, so whether activities
 * share one presenter depends on that provider.
 */
package com.melnetix.module.whitelist.ui.activity.whitelistposition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteListWithPositionActivityMembersInjector implements MembersInjector<WhiteListWithPositionActivity> {
  private final Provider<WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2>> presenterProvider;

  public WhiteListWithPositionActivityMembersInjector(
      Provider<WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WhiteListWithPositionActivity> create(
      Provider<WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2>> presenterProvider) {
    return new WhiteListWithPositionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WhiteListWithPositionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A direct field write works because presenter is package-private and this class is in the
    // same package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WhiteListWithPositionActivity instance,
      Provider<WhiteListWithPositionPresenter<WhiteListWithPositionContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
