/*
 * Fills the two presenter fields of a NeoConfirmTransferActivity from Dagger providers. The
 * constructor or create stores the providers once. injectMembers then asks each provider for a
 * value on every call and assigns transferPresenter before confirmPresenter. The static inject
 * methods each set one field from a provider the caller passes in, with no null check on the
 * activity.
 */
package com.melnetix.module.neo.ui.activity.neotransfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.neo.transfer.NeoTransferContracts;
import app.neo.transfer.NeoTransferPresenter;

public final class NeoConfirmTransferActivityMembersInjector implements MembersInjector<NeoConfirmTransferActivity> {
  private final Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider;

  public NeoConfirmTransferActivityMembersInjector(Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider) {
    this.presenterProvider = presenterProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NeoConfirmTransferActivity> create(Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider) {
    return new NeoConfirmTransferActivityMembersInjector(presenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(NeoConfirmTransferActivity instance) {
    // A null target is rejected before any provider is queried, so no presenter is created for an
    // activity that cannot receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's get() decides the lifetime: whether two injections share one presenter
    // depends on how that provider is scoped, not on this class.
    instance.transferPresenter = presenterProvider.get();
    instance.confirmPresenter = apiProvider.get();
  }

  public static void injectPresenter(NeoConfirmTransferActivity instance,
      Provider<NeoTransferPresenter<NeoTransferContracts.NeoTransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectApi(NeoConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> apiProvider) {
    instance.confirmPresenter = apiProvider.get();
  }
}
