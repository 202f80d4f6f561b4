/*
 * Dagger members injector that fills the two presenter fields of TorrenixConfirmTransferActivity
 * from the providers it was built with. injectMembers asks each provider for one value per call
 * and assigns them in a fixed order, transfer presenter first. The static inject methods do the
 * same for a single field, so either field can be set on its own. Whether repeated calls share an
 * instance depends on the providers, not on this class.
 */
package com.melnetix.module.torrenix.ui.activity.transfer;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import v.k.c.g.h.torrenix.TorrenixTransferContract;
import v.k.c.g.h.torrenix.TorrenixTransferPresenterImpl;
import dagger.MembersInjector;

public final class TorrenixConfirmTransferActivity_MembersInjector implements MembersInjector<TorrenixConfirmTransferActivity> {
  private final Provider<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>> presenterProvider;

  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider;

  public TorrenixConfirmTransferActivity_MembersInjector(
      Provider<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  public static MembersInjector<TorrenixConfirmTransferActivity> create(
      Provider<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
      return new TorrenixConfirmTransferActivity_MembersInjector(presenterProvider, basePresenterProvider);
  }

  @Override
  public void injectMembers(TorrenixConfirmTransferActivity instance) {
    // A null activity fails at once with NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferPresenter = presenterProvider.get();
    // The analytics presenter, held as basePresenterProvider, goes into the field named
    // walletPresenter.
    instance.walletPresenter = basePresenterProvider.get();
  }

  public static void injectPresenter(
      TorrenixConfirmTransferActivity instance,
      Provider<TorrenixTransferPresenterImpl<TorrenixTransferContract.TorrenixTransferView>> presenterProvider) {
    instance.transferPresenter = presenterProvider.get();
  }

  public static void injectBasePresenter(
      TorrenixConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
    instance.walletPresenter = basePresenterProvider.get();
  }
}
