/*
 * Sets the presenter field of a TorrenixAssetDetailActivity from a Provider. It assigns the
 * package-visible field directly and calls get() again on each injection.
 */
package com.melnetix.module.torrenix.ui.activity.assetdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorrenixAssetDetailActivity_MembersInjector implements MembersInjector<TorrenixAssetDetailActivity> {
    private final Provider<TorrenixAssetDetailPresenter<TorrenixAssetDetailContract.AssetDetailView>> presenterProvider;

    public TorrenixAssetDetailActivity_MembersInjector(Provider<TorrenixAssetDetailPresenter<TorrenixAssetDetailContract.AssetDetailView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TorrenixAssetDetailActivity instance) {
        // Fails fast with a message that names the cause, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TorrenixAssetDetailActivity> create(Provider<TorrenixAssetDetailPresenter<TorrenixAssetDetailContract.AssetDetailView>> presenterProvider) {
        return new TorrenixAssetDetailActivity_MembersInjector(presenterProvider);
    }

    /**
     * A static way to set only the presenter; unlike injectMembers, it does no null check of its
     * own.
     */
    public static void injectPresenter(TorrenixAssetDetailActivity instance, Provider<TorrenixAssetDetailPresenter<TorrenixAssetDetailContract.AssetDetailView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
