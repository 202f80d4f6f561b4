/*
 * Offers two ways to set the activity's presenter field from a provider. The instance method
 * rejects a null activity, and the static injectPresenter performs the same assignment without
 * that check.
 */
package com.melnetix.module.daldalin.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DaldalinAssetDetailActivity.presenter from the provider. Run it before the activity uses
 * its presenter.
 */
public final class DaldalinAssetDetailActivityMembersInjector implements MembersInjector<DaldalinAssetDetailActivity> {
    /**
     * Typed to the base contract view, so the activity receives a presenter bound to
     * AssetDetailContract.View.
     */
    private final Provider<AssetDetailPresenter<AssetDetailContract.View>> presenterProvider;

    public DaldalinAssetDetailActivityMembersInjector(Provider<AssetDetailPresenter<AssetDetailContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DaldalinAssetDetailActivity> create(Provider<AssetDetailPresenter<AssetDetailContract.View>> presenterProvider) {
        return new DaldalinAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DaldalinAssetDetailActivity instance) {
        // A null activity throws before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * The same assignment without the null check, so a null instance fails only at the field
     * write, after the provider has already been called.
     */
    public static void injectPresenter(DaldalinAssetDetailActivity instance, Provider<AssetDetailPresenter<AssetDetailContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
