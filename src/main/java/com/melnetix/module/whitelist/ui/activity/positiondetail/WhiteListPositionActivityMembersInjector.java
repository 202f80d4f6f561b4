/*
 * Sets the presenter field of WhiteListPositionActivity from a provider, either through
 * injectMembers, which rejects a null activity, or through the static injectPresenter.
 */
package com.melnetix.module.whitelist.ui.activity.positiondetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhiteListPositionActivityMembersInjector implements MembersInjector<WhiteListPositionActivity> {
  private final Provider<PositionDetailPresenter<PositionContract.PositionView>> presenterProvider;

  public WhiteListPositionActivityMembersInjector(
      Provider<PositionDetailPresenter<PositionContract.PositionView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WhiteListPositionActivity> create(
      Provider<PositionDetailPresenter<PositionContract.PositionView>> presenterProvider) {
    return new WhiteListPositionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WhiteListPositionActivity instance) {
    // A null instance fails with a NullPointerException carrying a message, before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that needs no injector object; it takes a value from the given provider and does
   * no null check of its own.
   */
  public static void injectPresenter(WhiteListPositionActivity instance,
      Provider<PositionDetailPresenter<PositionContract.PositionView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
