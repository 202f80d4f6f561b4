/*
 * Dagger-style members injector that fills BtcAddressActivity's presenter field from a provider.
 */
package com.melnetix.module.btc.ui.activity.btcaddress;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BtcAddressActivityMembersInjector implements MembersInjector<BtcAddressActivity> {
  private final Provider<BtcAddressPresenterImpl<BtcAddressContract.View2>> presenterProvider;

  public BtcAddressActivityMembersInjector(Provider<BtcAddressPresenterImpl<BtcAddressContract.View2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BtcAddressActivity> create(
      Provider<BtcAddressPresenterImpl<BtcAddressContract.View2>> presenterProvider) {
    return new BtcAddressActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BtcAddressActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that sets the field directly from the provider, without the null check that
   * injectMembers performs.
   */
  public static void injectPresenter(BtcAddressActivity instance, Provider<BtcAddressPresenterImpl<BtcAddressContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
