/*
 * Sets the presenter field of an EvmTransferActivity from a Dagger provider, either through
 * injectMembers, which checks for a null activity first, or through the static injectPresenter
 * helper, which does not.
 */
package com.melnetix.module.evm.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvmTransferActivity_MembersInjector implements MembersInjector<EvmTransferActivity> {
    private final Provider<EvmTransferPresenter<EvmTransferContract.View2>> presenterProvider;

    public EvmTransferActivity_MembersInjector(Provider<EvmTransferPresenter<EvmTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(EvmTransferActivity instance) {
        // A null activity is rejected with an explicit message before the provider is touched, so
        // a bad call never creates a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static MembersInjector<EvmTransferActivity> create(Provider<EvmTransferPresenter<com.melnetix.module.evm.ui.activity.transfer.EvmTransferContract.View2>> presenterProvider) {
        return new EvmTransferActivity_MembersInjector(presenterProvider);
    }

    /**
     * Calls get() on every use; calling it after injectMembers replaces the presenter the activity
     * already holds.
     */
    public static void injectPresenter(EvmTransferActivity instance, Provider<EvmTransferPresenter<EvmTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
