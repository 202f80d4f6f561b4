/*
 * Sets the presenter field of a PositionDetailActivity to whatever the given provider returns. The
 * instance method uses the provider held since construction, while the static overload takes a
 * provider from the caller.
 */
package com.melnetix.module.position.ui.activity.positiondetail;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PositionDetailActivity_MembersInjector
    implements MembersInjector<PositionDetailActivity> {
  private final Provider<PositionDetailPresenter<PositionDetailContract.View2>> provider;

  public PositionDetailActivity_MembersInjector(
      Provider<PositionDetailPresenter<PositionDetailContract.View2>> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PositionDetailActivity> create(
      Provider<PositionDetailPresenter<PositionDetailContract.View2>> provider) {
    return new PositionDetailActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PositionDetailActivity instance) {
    // A null activity is rejected with NullPointerException before any field is touched; the
    // static injectMembers makes no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static void injectMembers(PositionDetailActivity instance,
      Provider<PositionDetailPresenter<PositionDetailContract.View2>> provider) {
    instance.presenter = provider.get();
  }
}
