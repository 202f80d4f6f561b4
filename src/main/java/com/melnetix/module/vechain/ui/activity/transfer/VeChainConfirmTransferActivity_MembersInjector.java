/*
 * Fills the confirm-transfer activity's two presenter fields from Dagger providers. injectMembers
 * writes both fields in one call, taking one value from each provider, while the static helpers
 * each write a single field and can be used on their own. Fields are assigned directly rather than
 * through setters, so they must stay visible to this package.
 */
package com.melnetix.module.vechain.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.presenter.contextfactory.VeChainTransferContract;
import app.presenter.contextfactory.VeChainTransferPresenterImpl;

public final class VeChainConfirmTransferActivity_MembersInjector implements MembersInjector<VeChainConfirmTransferActivity> {
  /**
   * Supplies the transfer presenter stored in confirmTransferPresenter.
   */
  private final Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> confirmTransferPresenterProvider;

  /**
   * Supplies the analytics presenter stored in appLogPresenter.
   */
  private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider;

  public VeChainConfirmTransferActivity_MembersInjector(Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> confirmTransferPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    this.confirmTransferPresenterProvider = confirmTransferPresenterProvider;
    this.appLogPresenterProvider = appLogPresenterProvider;
  }

  @Override
  public void injectMembers(VeChainConfirmTransferActivity instance) {
    // Gives a descriptive message instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether a fresh or a shared presenter is set depends
    // on how the provider is bound.
    instance.confirmTransferPresenter = confirmTransferPresenterProvider.get();
    instance.appLogPresenter = appLogPresenterProvider.get();
  }

  public static MembersInjector<VeChainConfirmTransferActivity> create(Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> confirmTransferPresenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    return new VeChainConfirmTransferActivity_MembersInjector(confirmTransferPresenterProvider, appLogPresenterProvider);
  }

  public static void injectPresenter(VeChainConfirmTransferActivity instance,
      Provider<VeChainTransferPresenterImpl<VeChainTransferContract.VeChainTransferView>> confirmTransferPresenterProvider) {
    instance.confirmTransferPresenter = confirmTransferPresenterProvider.get();
  }

  /**
   * Sets only appLogPresenter, from the analytics provider.
   */
  public static void injectContractPresenter(VeChainConfirmTransferActivity instance,
      Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> appLogPresenterProvider) {
    instance.appLogPresenter = appLogPresenterProvider.get();
  }
}
