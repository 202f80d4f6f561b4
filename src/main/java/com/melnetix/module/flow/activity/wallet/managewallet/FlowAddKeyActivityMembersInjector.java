/*
 * Fills the mPresenter field of FlowAddKeyActivity with a FlowManageWalletPresenter taken from a
 * Dagger Provider. create wraps the provider in an injector, and both injectMembers and the static
 * injectPresenter pull one presenter from the provider per call and assign it.
 */
package com.melnetix.module.flow.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowAddKeyActivityMembersInjector implements MembersInjector<FlowAddKeyActivity> {

    private final Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider;

    public FlowAddKeyActivityMembersInjector(Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FlowAddKeyActivity> create(Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        return new FlowAddKeyActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(FlowAddKeyActivity instance) {
        // A null activity fails at once with NullPointerException, so the presenter is never left
        // unset without notice.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = presenterProvider.get();
        }
    }

    /**
     * This static path has no null check of its own, so a null instance fails on the field write
     * instead.
     */
    public static void injectPresenter(FlowAddKeyActivity instance, Provider<FlowManageWalletPresenter<FlowManageWalletContract.View2>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
