/*
 * Sets the presenter field of a HecoTransferActivity from a Dagger provider. This happens either
 * through an injector made by create and its injectMembers, or through the static injectPresenter.
 */
package com.melnetix.module.heco.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HecoTransferActivity_MembersInjector implements MembersInjector<HecoTransferActivity> {
    private final Provider<HecoTransferPresenter<TransferContract.TransferView>> presenterProvider;

    public HecoTransferActivity_MembersInjector(Provider<HecoTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HecoTransferActivity> create(Provider<HecoTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        return new HecoTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HecoTransferActivity instance) {
        // The null check runs before get, so no presenter is requested for a missing activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Has no null check of its own, so a null instance fails only at the field write, after the
     * provider has already been asked.
     */
    public static void injectPresenter(HecoTransferActivity instance,
                                       Provider<HecoTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
