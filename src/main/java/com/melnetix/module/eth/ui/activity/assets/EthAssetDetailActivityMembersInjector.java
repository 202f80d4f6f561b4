/*
 * Supplies the asset detail activity's presenter field from a Dagger Provider, through either the
 * instance method injectMembers or the static injectPresenter. Both call get() once per injection,
 * so the provider's scope decides whether each activity gets a new or a shared presenter.
 */
package com.melnetix.module.eth.ui.activity.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthAssetDetailActivityMembersInjector implements MembersInjector<EthAssetDetailActivity> {

    private final Provider<EthAssetPresenter<EthAssetDetailContract.View2>> presenterProvider;

    public EthAssetDetailActivityMembersInjector(Provider<EthAssetPresenter<EthAssetDetailContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EthAssetDetailActivity> create(Provider<EthAssetPresenter<EthAssetDetailContract.View2>> presenterProvider) {
        return new EthAssetDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EthAssetDetailActivity instance) {
        // A null activity is rejected with an explicit message before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }

    /**
     * Performs no null check, unlike injectMembers, so a null instance fails only on the field
     * write.
     */
    public static void injectPresenter(EthAssetDetailActivity instance, Provider<EthAssetPresenter<EthAssetDetailContract.View2>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
