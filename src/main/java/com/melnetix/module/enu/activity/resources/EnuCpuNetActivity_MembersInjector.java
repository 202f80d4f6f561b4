/*
 * Fills the three presenter fields of an EnuCpuNetActivity from three providers, so the activity
 * never builds these presenters itself. An instance made through create keeps the providers. On
 * each injectMembers call it asks every provider for a value and stores it in the matching field.
 * The static inject methods do the same one field at a time, from a provider the caller passes in.
 * The presenters' own dependencies are settled inside the providers, not here.
 */
package com.melnetix.module.enu.activity.resources;

import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import app.eos.transaction.EosSignPresenter;
import app.eos.transaction.EosTransactionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuCpuNetActivity_MembersInjector implements MembersInjector<EnuCpuNetActivity> {
  private final Provider<EnuCpuNetPresenter<EnuCpuNetContract.View2>> presenterProvider;
  private final Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider;
  private final Provider<BackUpPresenter<BackUpContract.View2>> ramProvider;
  public EnuCpuNetActivity_MembersInjector(Provider<EnuCpuNetPresenter<EnuCpuNetContract.View2>> presenterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider, Provider<BackUpPresenter<BackUpContract.View2>> ramProvider) {
    this.presenterProvider = presenterProvider;
    this.gasProvider = gasProvider;
    this.ramProvider = ramProvider;
  }

  @Override
  public void injectMembers(EnuCpuNetActivity instance) {
    // A null activity is rejected before any provider is asked, so no presenter is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order, so an exception from a provider leaves the fields after it
    // unset.
    instance.resourcePresenter = presenterProvider.get();
    instance.transferPresenter = gasProvider.get();
    instance.accountPresenter= ramProvider.get();
  }

  public static MembersInjector<EnuCpuNetActivity> create(Provider<EnuCpuNetPresenter<EnuCpuNetContract.View2>> presenterProvider, Provider<EosSignPresenter<EosTransactionContract.View2>> gasProvider, Provider<BackUpPresenter<BackUpContract.View2>> ramProvider) {
    return new EnuCpuNetActivity_MembersInjector(presenterProvider, gasProvider, ramProvider);
  }

  public static void injectPresenter(EnuCpuNetActivity instance, Provider<EnuCpuNetPresenter<EnuCpuNetContract.View2>> provider) {
    instance.resourcePresenter = provider.get();
  }

  public static void injectGasProvider(EnuCpuNetActivity instance, Provider<EosSignPresenter<EosTransactionContract.View2>> provider) {
    instance.transferPresenter = provider.get();
  }

  public static void injectRamProvider(EnuCpuNetActivity instance, Provider<BackUpPresenter<BackUpContract.View2>> provider) {
    instance.accountPresenter = provider.get();
  }
}
