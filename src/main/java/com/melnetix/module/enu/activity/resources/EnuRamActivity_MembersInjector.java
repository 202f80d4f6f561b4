/*
 * Fills the three presenter fields of an EnuRamActivity from three providers. An instance made
 * through create keeps the providers, and on each injectMembers call it asks all three for a value
 * and stores the results. The static inject methods set one field at a time from a provider the
 * caller passes in. It mirrors the CPU/NET screen's injector but targets the RAM activity's
 * fields.
 */
package com.melnetix.module.enu.activity.resources;

import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuRamActivity_MembersInjector implements MembersInjector<EnuRamActivity> {
  private final Provider<EnuRamPresenter<EnuRamContract.View2>> presenterProvider;
  private final Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider;
  private final Provider<BackUpPresenter<BackUpContract.View2>> ramProvider;
  public EnuRamActivity_MembersInjector(Provider<EnuRamPresenter<EnuRamContract.View2>> presenterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider, Provider<BackUpPresenter<BackUpContract.View2>> ramProvider) {
    this.presenterProvider = presenterProvider;
    this.gasProvider = gasProvider;
    this.ramProvider = ramProvider;
  }

  @Override
  public void injectMembers(EnuRamActivity instance) {
    // A null activity fails at once, before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so an exception from a provider leaves the fields after it
    // unset.
    instance.resourcePresenter = presenterProvider.get();
    instance.transactionPresenter = gasProvider.get();
    instance.confirmPresenter = ramProvider.get();
  }

  public static MembersInjector<EnuRamActivity> create(Provider<EnuRamPresenter<EnuRamContract.View2>> presnterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider, Provider<BackUpPresenter<BackUpContract.View2>> ramProvider) {
    return new EnuRamActivity_MembersInjector(presnterProvider, gasProvider, ramProvider);
  }

  public static void injectRamPresenter(EnuRamActivity instance, Provider<EnuRamPresenter<EnuRamContract.View2>> provider) {
    instance.resourcePresenter = provider.get();
  }

  public static void injectGasProvider(EnuRamActivity instance, Provider<EosSignPresenter<EosTransactionContract.View2>> provider) {
    instance.transactionPresenter = provider.get();
  }

  public static void injectRamProvider(EnuRamActivity instance, Provider<BackUpPresenter<BackUpContract.View2>> provider) {
    instance.confirmPresenter = provider.get();
  }
}
