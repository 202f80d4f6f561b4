/*
 * Fills the balancePresenter field of FlowAssetDetailActivity from a provider during Dagger member
 * injection. injectMembers rejects a null activity with a NullPointerException, while the static
 * injectPresenter sets the same field without that check.
 */
package com.melnetix.module.flow.activity.assets;

import com.melnetix.module.flow.activity.assets.AssetDetailContract.View2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowAssetDetailActivityMembersInjector implements MembersInjector<FlowAssetDetailActivity> {
  private final Provider<AssetDetailPresenter<View2>> presenterProvider;

  public FlowAssetDetailActivityMembersInjector(Provider<AssetDetailPresenter<View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FlowAssetDetailActivity> create(Provider<AssetDetailPresenter<View2>> presenterProvider) {
    return new FlowAssetDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FlowAssetDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether two activities share one presenter
    // depends on the provider's scope.
    instance.balancePresenter = presenterProvider.get();
  }

  public static void injectPresenter(FlowAssetDetailActivity instance, Provider<AssetDetailPresenter<View2>> presenterProvider) {
    instance.balancePresenter = presenterProvider.get();
  }
}
