/*
 * Fills the presenter field of PelvofenAssetDetailActivity from a Dagger provider. The component
 * calls create once with the provider, then calls injectMembers for each activity; injectPresenter
 * makes the same assignment without needing an injector instance or doing its null check.
 */
package com.melnetix.module.pelvofen.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a presenter from the provider into PelvofenAssetDetailActivity.presenter. Each call takes a
 * new get() from the provider.
 */
public final class PelvofenAssetDetailActivityMembersInjector implements MembersInjector<PelvofenAssetDetailActivity> {
    /**
     * Source of presenters; the activity gets whatever object get() returns, so scoping is decided
     * by the provider, not here.
     */
    private final Provider<PelvofenAssetPresenter<PelvofenAssetContract.View>> presenterProvider;

    public PelvofenAssetDetailActivityMembersInjector(Provider<PelvofenAssetPresenter<PelvofenAssetContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PelvofenAssetDetailActivity> create(Provider<PelvofenAssetPresenter<PelvofenAssetContract.View>> presenterProvider) {
        return new PelvofenAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PelvofenAssetDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(PelvofenAssetDetailActivity instance, Provider<PelvofenAssetPresenter<PelvofenAssetContract.View>> presenterProvider) {
        // No null check here, so a null instance fails with NullPointerException on the
        // assignment.
        instance.presenter = presenterProvider.get();
    }
}
