package com.melnetix.module.cosmos.activity.transfer.iris;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IrisTransferActivity_MembersInjector implements MembersInjector<IrisTransferActivity> {
  private final Provider<IrisTransferPresenter<IrisTransferContract.View2>> presenterProvider;

  public IrisTransferActivity_MembersInjector(
      Provider<IrisTransferPresenter<IrisTransferContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IrisTransferActivity> create(
      Provider<IrisTransferPresenter<IrisTransferContract.View2>> presenterProvider) {
    return new IrisTransferActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IrisTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
