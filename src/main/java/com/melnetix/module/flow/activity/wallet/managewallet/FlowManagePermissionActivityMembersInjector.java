/*
 * Fills the mPresenter field of FlowManagePermissionActivity with a FlowManageWalletPresenter
 * typed for View2, drawn from a Dagger Provider. create builds the injector around that provider,
 * and injectMembers or the static injectPresenter each take a fresh value from provider.get() per
 * call.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowManagePermissionActivityMembersInjector implements MembersInjector<FlowManagePermissionActivity> {

    private final Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider;

    public FlowManagePermissionActivityMembersInjector(Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FlowManagePermissionActivity> create(Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        return new FlowManagePermissionActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FlowManagePermissionActivity instance) {
        // Rejecting null up front gives a clear message instead of a failure on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }

    /**
     * Skips the null check done in injectMembers, so callers must pass a live activity.
     */
    public static void injectPresenter(FlowManagePermissionActivity instance, Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
