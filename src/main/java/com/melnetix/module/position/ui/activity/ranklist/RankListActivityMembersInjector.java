/*
 * Fills a rank list activity's presenter field from a Dagger provider. injectMembers throws a
 * NullPointerException for a null activity, but the static injectPresenter does not check. The
 * provider is asked again on every call, so whether activities share a presenter depends on its
 * binding.
 */
package com.melnetix.module.position.ui.activity.ranklist;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RankListActivityMembersInjector implements MembersInjector<RankListActivity> {
  private final Provider<RankListPresenter<RankListContract.View2>> presenterProvider;

  public RankListActivityMembersInjector(
      Provider<RankListPresenter<RankListContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RankListActivity> create(
      Provider<RankListPresenter<RankListContract.View2>> presenterProvider) {
    return new RankListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RankListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for callers that already hold both the activity and the provider.
   */
  public static void injectPresenter(RankListActivity instance,
      Provider<RankListPresenter<RankListContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
