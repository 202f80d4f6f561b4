/*
 * Sets the presenter field of a MovrAssetDetailActivity from one provider. This happens either
 * through injectMembers, which first rejects a null activity, or through the static
 * injectPresenter, which writes the same field without that check.
 */
package com.melnetix.module.movr.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovrAssetDetailActivity_MembersInjector implements
    MembersInjector<MovrAssetDetailActivity> {

  private final Provider<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider;

  public MovrAssetDetailActivity_MembersInjector(
      Provider<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MovrAssetDetailActivity> create(
      Provider<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    return new MovrAssetDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MovrAssetDetailActivity instance) {
    // Fails with a descriptive message before the field write, rather than a bare
    // NullPointerException on the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form for setting this single field; a null instance throws on the assignment itself.
   */
  public static void injectPresenter(MovrAssetDetailActivity instance,
      Provider<MovrAssetDetailPresenter<AssetDetailContract.AssetDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
