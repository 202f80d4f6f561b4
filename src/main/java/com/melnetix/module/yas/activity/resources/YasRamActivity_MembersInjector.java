/*
 * Fills the three presenter fields of YasRamActivity from Dagger providers. injectMembers rejects
 * a null activity, then calls get() once on each provider and assigns each result to its field.
 * Whether presenters are shared therefore depends on how each provider is scoped. The static
 * inject methods each set one field in the same way, but without the null check.
 */
package com.melnetix.module.yas.activity.resources;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;

public final class YasRamActivity_MembersInjector implements MembersInjector<YasRamActivity> {
  /**
   * Supplies the YasRamPresenter that is assigned to accountPresenter.
   */
  private final Provider<YasRamPresenter<YasRamContract.View2>> presenterProvider;

  /**
   * Supplies the YasSignPresenter that is assigned to transactionPresenter.
   */
  private final Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider;

  /**
   * Supplies the BackUpPresenter that is assigned to ramPricePresenter.
   */
  private final Provider<BackUpPresenter<BackUpContract.BackUpView>> ramPresenterProvider;

  public YasRamActivity_MembersInjector(
      Provider<YasRamPresenter<YasRamContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> ramPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
    this.ramPresenterProvider = ramPresenterProvider;
  }

  public static MembersInjector<YasRamActivity> create(
      Provider<YasRamPresenter<YasRamContract.View2>> presenterProvider,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> ramPresenterProvider) {
    return new YasRamActivity_MembersInjector(presenterProvider, modelProvider, ramPresenterProvider);
  }

  @Override
  public void injectMembers(YasRamActivity instance) {
    // Fails before any provider is called, so no presenter is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountPresenter = presenterProvider.get();
    instance.transactionPresenter = modelProvider.get();
    instance.ramPricePresenter = ramPresenterProvider.get();
  }

  /**
   * Fills accountPresenter. It does not check instance for null, so a null activity fails with a
   * NullPointerException on the assignment.
   */
  public static void injectPresenter(YasRamActivity instance,
      Provider<YasRamPresenter<YasRamContract.View2>> presenterProvider) {
    instance.accountPresenter = presenterProvider.get();
  }

  public static void injectModel(YasRamActivity instance,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> modelProvider) {
    instance.transactionPresenter = modelProvider.get();
  }

  /**
   * Fills ramPricePresenter, the same field injectMembers sets from this provider.
   */
  public static void injectRamPresenter(YasRamActivity instance,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> ramPresenterProvider) {
    instance.ramPricePresenter = ramPresenterProvider.get();
  }
}
