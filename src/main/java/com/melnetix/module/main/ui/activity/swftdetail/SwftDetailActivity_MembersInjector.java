/*
 * Fills the activity's two injected presenter fields from their providers. injectMembers assigns
 * both fields in one call and rejects a null instance. The two static methods each assign a single
 * field. Each assignment takes whatever the provider's get returns, so whether the presenter is
 * fresh or shared depends on the provider.
 */
package com.melnetix.module.main.ui.activity.swftdetail;

import com.melnetix.module.main.ui.activity.transfer.TransferContract;
import com.melnetix.module.main.ui.activity.transfer.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwftDetailActivity_MembersInjector implements MembersInjector<SwftDetailActivity> {
  private final Provider<SwftDetailPresenter<SwftDetailContract.View2>> presenterProvider;

  private final Provider<TransferPresenter<TransferContract.TransferView>> transferPresenterProvider;

  public SwftDetailActivity_MembersInjector(
      Provider<SwftDetailPresenter<SwftDetailContract.View2>> presenterProvider,
      Provider<TransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
      this.presenterProvider = presenterProvider;
      this.transferPresenterProvider = transferPresenterProvider;
  }

  public static MembersInjector<SwftDetailActivity> create(
      Provider<SwftDetailPresenter<SwftDetailContract.View2>> presenterProvider,
      Provider<TransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
      return new SwftDetailActivity_MembersInjector(presenterProvider, transferPresenterProvider);
  }

  @Override
  public void injectMembers(SwftDetailActivity instance) {
      // Fails at once with a clear message, instead of failing at the first field write.
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }

      // The order of the two assignments does not matter, because neither presenter is used here.
      instance.presenter = presenterProvider.get();
      instance.transferPresenter = transferPresenterProvider.get();
    }

  public static void injectPresenter(SwftDetailActivity instance, Provider<SwftDetailPresenter<SwftDetailContract.View2>> presenterProvider) {
      instance.presenter = presenterProvider.get();
    }

  public static void injectTransferPresenter(SwftDetailActivity instance, Provider<TransferPresenter<TransferContract.TransferView>> transferPresenterProvider) {
      instance.transferPresenter = transferPresenterProvider.get();
    }
}
