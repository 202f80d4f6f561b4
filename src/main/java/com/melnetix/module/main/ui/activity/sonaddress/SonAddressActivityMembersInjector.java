/*
 * Sets the child-address activity's injected presenter field from a provider, either through the
 * MembersInjector interface or through the static injectPresenter helper. Each call asks the
 * provider for a presenter, so whether instances are shared depends on the provider.
 */
package com.melnetix.module.main.ui.activity.sonaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SonAddressActivityMembersInjector
    implements MembersInjector<SonAddressActivity> {
  private final Provider<SonAddressPresenter<SonAddressContract.SonAddressView>> presenterProvider;

  public SonAddressActivityMembersInjector(
      Provider<SonAddressPresenter<SonAddressContract.SonAddressView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SonAddressActivity> create(
      Provider<SonAddressPresenter<SonAddressContract.SonAddressView>> presenterProvider) {
    return new SonAddressActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SonAddressActivity instance) {
    // A null activity fails at once with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check the instance for null.
   */
  public static void injectPresenter(
      SonAddressActivity instance,
      Provider<SonAddressPresenter<SonAddressContract.SonAddressView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
