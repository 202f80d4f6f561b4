/*
 * Sets the activity's presenter field from a Dagger provider, either through injectMembers on an
 * instance passed by the component or through the static injectPresenter. Each call takes a new
 * value from the provider, so whether presenters are shared depends on the provider.
 */
package com.melnetix.module.main.ui.fragment.trx.trxexchangerecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrxExchangeRecordActivity_MembersInjector implements MembersInjector<TrxExchangeRecordActivity> {
  private final Provider<TrxExchangeRecordPresenter<TrxExchangeRecordContract.ExchangeRecordView>> presenterProvider;

  public TrxExchangeRecordActivity_MembersInjector(
      Provider<TrxExchangeRecordPresenter<TrxExchangeRecordContract.ExchangeRecordView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrxExchangeRecordActivity> create(
      Provider<TrxExchangeRecordPresenter<TrxExchangeRecordContract.ExchangeRecordView>> presenterProvider) {
    return new TrxExchangeRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TrxExchangeRecordActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TrxExchangeRecordActivity instance,
      Provider<TrxExchangeRecordPresenter<TrxExchangeRecordContract.ExchangeRecordView>> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
