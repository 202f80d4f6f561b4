/*
 * Sets the presenter field of a PositionActivity from a Dagger Provider, either through
 * injectMembers on an instance made by create or through the static injectPresenter.
 */
package com.melnetix.module.position.ui.activity.position;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PositionActivityMembersInjector implements MembersInjector<PositionActivity> {
  private final Provider<PositionAssetPresenter<PositionContract.PositionView>> presenterProvider;

  public PositionActivityMembersInjector(
      Provider<PositionAssetPresenter<PositionContract.PositionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PositionActivity> create(
      Provider<PositionAssetPresenter<PositionContract.PositionView>> presenterProvider) {
    return new PositionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PositionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider each time, so whether two activities share one presenter depends on how
    // that provider was built.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PositionActivity instance, Provider<PositionAssetPresenter<PositionContract.PositionView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
