/*
 * Fills three presenter fields on YasUpdatePermissionActivity from three providers that are stored
 * at construction. injectMembers refuses a null activity, then assigns permissionPresenter,
 * backUpPresenter and transferPresenter in that order, asking each provider once. Each of the
 * three static inject methods assigns just one of those fields, with no null check.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.transfer.eos.BackUpContract;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.YasSignPresenter;
import app.transfer.eos.YasTransferContract;

public final class UpdatePermissionActivity_MembersInjector implements MembersInjector<YasUpdatePermissionActivity> {
  /**
   * Supplies the YasSignPresenter that is written to the permissionPresenter field.
   */
  private final Provider<YasSignPresenter<YasTransferContract.YasTransferView>>
      presenterProvider;

  /**
   * Supplies the BackUpPresenter written to the backUpPresenter field.
   */
  private final Provider<BackUpPresenter<BackUpContract.BackUpView>> dataProvider;

  /**
   * Supplies the ManagePermissionPresenterImpl that is written to the transferPresenter field.
   */
  private final Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>>
      managePresenterProvider;

  public UpdatePermissionActivity_MembersInjector(
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> presenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> dataProvider,
      Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> managePresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
    this.managePresenterProvider = managePresenterProvider;
  }

  public static MembersInjector<YasUpdatePermissionActivity> create(
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> presenterProvider,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> dataProvider,
      Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>> managePresenterProvider) {
    return new UpdatePermissionActivity_MembersInjector(presenterProvider, dataProvider, managePresenterProvider);
  }

  @Override
  public void injectMembers(YasUpdatePermissionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.permissionPresenter = presenterProvider.get();
    instance.backUpPresenter = dataProvider.get();
    instance.transferPresenter = managePresenterProvider.get();
  }

  /**
   * Assigns only permissionPresenter and leaves the other two fields as they are.
   */
  public static void injectPresenter(
      YasUpdatePermissionActivity instance,
      Provider<YasSignPresenter<YasTransferContract.YasTransferView>> presenterProvider) {
    instance.permissionPresenter = presenterProvider.get();
  }

  public static void injectData(
      YasUpdatePermissionActivity instance,
      Provider<BackUpPresenter<BackUpContract.BackUpView>> dataProvider) {
    instance.backUpPresenter = dataProvider.get();
  }

  /**
   * Writes the ManagePermissionPresenterImpl instance into transferPresenter.
   */
  public static void injectManagePresenter(
      YasUpdatePermissionActivity instance,
      Provider<ManagePermissionPresenterImpl<ManagePermissionContract.ManagePermissionView>>
          managePresenterProvider) {
    instance.transferPresenter = managePresenterProvider.get();
  }
}
