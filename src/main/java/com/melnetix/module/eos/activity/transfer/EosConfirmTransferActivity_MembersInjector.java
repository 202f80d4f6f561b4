/*
 * Fills three presenter fields of an EosConfirmTransferActivity from Dagger providers. The
 * constructor, or the static create factory, stores the three providers. injectMembers then takes
 * one instance from each provider and writes it to the activity, while each static injectX helper
 * sets a single field from the provider it is given. The provider names do not match the field
 * names: presenterProvider feeds confirmPresenter, serviceProvider feeds appLogPresenter and
 * modelProvider feeds walletPresenter.
 */
package com.melnetix.module.eos.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.eos.wallet2.EosTransferContract;
import app.eos.wallet2.EosTransferPresenter;

public final class EosConfirmTransferActivity_MembersInjector implements MembersInjector<EosConfirmTransferActivity> {
  private final Provider<EosTransferPresenter<EosTransferContract.TransferView>> presenterProvider;
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider;
  private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> modelProvider;

  public EosConfirmTransferActivity_MembersInjector(
      Provider<EosTransferPresenter<EosTransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Only delegates to the constructor and checks no provider for null, so a null provider fails
   * later, when injectMembers calls get() on it.
   */
  public static MembersInjector<EosConfirmTransferActivity> create(
      Provider<EosTransferPresenter<EosTransferContract.TransferView>> presenterProvider,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> modelProvider) {
    return new EosConfirmTransferActivity_MembersInjector(presenterProvider, serviceProvider, modelProvider);
  }

  @Override
  public void injectMembers(EosConfirmTransferActivity instance) {
    // Rejects a null target before any provider is touched, so none of the three get() calls runs
    // for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets whatever the provider returns at this moment; calling injectMembers again
    // calls every get() again and overwrites all three fields.
    instance.confirmPresenter = presenterProvider.get();
    instance.appLogPresenter = serviceProvider.get();
    instance.walletPresenter = modelProvider.get();
  }

  /**
   * None of the static helpers checks instance for null: Java evaluates presenterProvider.get()
   * first and only then throws NullPointerException on the field write.
   */
  public static void injectPresenter(EosConfirmTransferActivity instance,
      Provider<EosTransferPresenter<EosTransferContract.TransferView>> presenterProvider) {
    instance.confirmPresenter = presenterProvider.get();
  }

  public static void injectService(EosConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> serviceProvider) {
    instance.appLogPresenter = serviceProvider.get();
  }

  public static void injectModel(EosConfirmTransferActivity instance,
      Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> modelProvider) {
    instance.walletPresenter = modelProvider.get();
  }
}
