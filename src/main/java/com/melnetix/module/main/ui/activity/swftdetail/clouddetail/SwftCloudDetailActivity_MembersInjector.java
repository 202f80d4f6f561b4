package com.melnetix.module.main.ui.activity.swftdetail.clouddetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwftCloudDetailActivity_MembersInjector implements MembersInjector<SwftCloudDetailActivity> {
  private final Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> presenterProvider;

  public SwftCloudDetailActivity_MembersInjector(
      Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SwftCloudDetailActivity> create(
      Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> presenterProvider) {
    return new SwftCloudDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SwftCloudDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SwftCloudDetailActivity instance, Provider<CloudDetailPresenter<CloudDetailContract.CloudDetailView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
