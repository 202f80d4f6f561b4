/*
 * Sets the presenter field of a CloudReceiveAddressActivity from a Dagger Provider of
 * CloudReceiveAddressPresenter. create wraps the provider in a MembersInjector. injectMembers
 * checks the instance for null and then assigns. The static injectPresenter does the same
 * assignment for callers that hold only the provider.
 */
package com.melnetix.module.main.ui.activity.cloudwallet.cloudtransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudReceiveAddressActivity_MembersInjector
    implements MembersInjector<CloudReceiveAddressActivity> {
  private final Provider<CloudReceiveAddressPresenter<CloudReceiveAddressContract.CloudReceiveAddressView>>
      presenterProvider;

  public CloudReceiveAddressActivity_MembersInjector(
      Provider<CloudReceiveAddressPresenter<CloudReceiveAddressContract.CloudReceiveAddressView>>
          presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CloudReceiveAddressActivity> create(
      Provider<CloudReceiveAddressPresenter<CloudReceiveAddressContract.CloudReceiveAddressView>>
          presenterProvider) {
    return new CloudReceiveAddressActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CloudReceiveAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CloudReceiveAddressActivity instance,
      Provider<CloudReceiveAddressPresenter<CloudReceiveAddressContract.CloudReceiveAddressView>>
          presenterProvider) {
    // Unlike injectMembers, there is no null check here, so a null instance fails with a
    // NullPointerException at the field write.
    instance.presenter = presenterProvider.get();
  }
}
