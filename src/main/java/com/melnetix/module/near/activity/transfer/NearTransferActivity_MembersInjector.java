/*
 * Supplies the NearTransferPresenter to a NearTransferActivity. create wraps a provider in a new
 * injector, injectMembers rejects a null activity and then fills its presenter field from the
 * provider, and injectPresenter makes the same assignment with no null check.
 */
package com.melnetix.module.near.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearTransferActivity_MembersInjector implements MembersInjector<NearTransferActivity> {
    private final Provider<NearTransferPresenter<NearTransferContract.View2>> presenterProvider;

    public NearTransferActivity_MembersInjector(Provider<NearTransferPresenter<NearTransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NearTransferActivity> create(Provider<NearTransferPresenter<NearTransferContract.View2>> presenterProvider) {
        return new NearTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NearTransferActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked on every call, so whether the activity gets a shared or a new
            // presenter depends on how that provider is bound.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(NearTransferActivity instance, Provider<NearTransferPresenter<NearTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
