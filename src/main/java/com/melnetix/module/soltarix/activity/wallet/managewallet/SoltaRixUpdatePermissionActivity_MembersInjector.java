/*
 * Fills three presenter fields of SoltaRixUpdatePermissionActivity from three providers, either
 * together in injectMembers or one at a time through the static inject methods. Provider and field
 * names do not line up one to one: permissionPresenterProvider fills permissionPresenter with a
 * SoltaRixTransferPresenter, accountPresenterProvider fills backUpPresenter, and
 * updatePresenterProvider fills transferPresenter with a ManagePermissionPresenter. The static
 * methods follow the same pairing, so a change to one field's type must match the provider named
 * after the other presenter.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.soltarix.transfer.SoltaRixBackUpContract;
import app.soltarix.transfer.SoltaRixBackUpPresenterImpl;
import app.soltarix.transfer.SoltaRixTransferPresenter;
import app.soltarix.transfer.SoltaRixTransferContract;

public final class SoltaRixUpdatePermissionActivity_MembersInjector implements MembersInjector<SoltaRixUpdatePermissionActivity> {
    /**
     * Supplies a SoltaRixTransferPresenter for the permissionPresenter field.
     */
    private final Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> permissionPresenterProvider;

    /**
     * Supplies the backUpPresenter field despite its account-based name.
     */
    private final Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> accountPresenterProvider;

    /**
     * Supplies a ManagePermissionPresenter that lands in the transferPresenter field.
     */
    private final Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> updatePresenterProvider;

    public SoltaRixUpdatePermissionActivity_MembersInjector(
            Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> permissionPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> accountPresenterProvider,
            Provider<ManagePermissionPresenter<ManagePermissionContract.View2>> updatePresenterProvider) {
        this.permissionPresenterProvider = permissionPresenterProvider;
        this.accountPresenterProvider = accountPresenterProvider;
        this.updatePresenterProvider = updatePresenterProvider;
    }

    @Override
    public void injectMembers(SoltaRixUpdatePermissionActivity instance) {
        // A null activity is rejected with a named message before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in this order, each from a fresh provider get.
        instance.permissionPresenter = permissionPresenterProvider.get();
        instance.backUpPresenter = accountPresenterProvider.get();
        instance.transferPresenter = updatePresenterProvider.get();
    }

    public static void injectPermissionPresenter(
            SoltaRixUpdatePermissionActivity instance,
            Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>>
                    permissionPresenterProvider) {

        instance.permissionPresenter = permissionPresenterProvider.get();
    }

    public static void injectAccountPresenter(
            SoltaRixUpdatePermissionActivity instance,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>>
                    accountPresenterProvider) {

        // Same pairing as in injectMembers: the account provider fills backUpPresenter.
        instance.backUpPresenter = accountPresenterProvider.get();
    }

    public static void injectUpdatePresenter(
            SoltaRixUpdatePermissionActivity instance,
            Provider<ManagePermissionPresenter<ManagePermissionContract.View2>>
                    updatePresenterProvider) {

        // Same pairing as in injectMembers: the update provider fills transferPresenter.
        instance.transferPresenter = updatePresenterProvider.get();
    }

    /**
     * Builds an injector that keeps all three providers for later injectMembers calls.
     */
    public static MembersInjector<SoltaRixUpdatePermissionActivity> create(
            Provider<SoltaRixTransferPresenter<SoltaRixTransferContract.View2>> permissionPresenterProvider,
            Provider<SoltaRixBackUpPresenterImpl<SoltaRixBackUpContract.SoltaRixBackUpView>> accountPresenterProvider,
            Provider<ManagePermissionPresenter<ManagePermissionContract.View2>>
                    updatePresenterProvider) {
        return new SoltaRixUpdatePermissionActivity_MembersInjector(
                permissionPresenterProvider, accountPresenterProvider, updatePresenterProvider);
    }
}
