/*
 * Dagger members injector that fills the presenter field of the market activity from a provider,
 * asking the provider again on each injection call.
 */
package com.melnetix.module.eos.activity.resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosRamMarketActivity_MembersInjector implements MembersInjector<EosRamMarketActivity> {
  private final Provider<EosRamPresenter<EosRamContract.View2>> presenterProvider;

  public EosRamMarketActivity_MembersInjector(
      Provider<EosRamPresenter<EosRamContract.View2>> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EosRamMarketActivity> create(
      Provider<EosRamPresenter<EosRamContract.View2>> presenterProvider) {  
    return new EosRamMarketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EosRamMarketActivity instance) {  
    // Fails fast with a clear message instead of letting the field write below throw.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static path that sets the same field without the null check, for callers that hold only the
   * provider.
   */
  public static void injectPresenter(
      EosRamMarketActivity instance, Provider<EosRamPresenter<EosRamContract.View2>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
