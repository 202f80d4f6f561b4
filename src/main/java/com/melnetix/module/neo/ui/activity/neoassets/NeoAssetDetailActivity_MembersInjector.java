/*
 * Fills NeoAssetDetailActivity's presenter field from a Provider. injectMembers uses the Provider
 * stored at construction. The static injectPresenter uses one passed in by the caller.
 */
package com.melnetix.module.neo.ui.activity.neoassets;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class NeoAssetDetailActivity_MembersInjector implements
        MembersInjector<NeoAssetDetailActivity> {
    private final Provider<NeoAssetsPresenter<NeoAssetDetailContract.View>> presenterProvider;

    public NeoAssetDetailActivity_MembersInjector(
            Provider<NeoAssetsPresenter<NeoAssetDetailContract.View>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NeoAssetDetailActivity> create(
            Provider<NeoAssetsPresenter<NeoAssetDetailContract.View>> presenterProvider) {
        return new NeoAssetDetailActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NeoAssetDetailActivity instance) {
        // A null target fails at once with a NullPointerException rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The Provider is asked on every call, so its binding scope decides whether activities
            // share one presenter.
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * A null instance throws NullPointerException from the field assignment itself.
     */
    public static void injectPresenter(NeoAssetDetailActivity instance, Provider<NeoAssetsPresenter<NeoAssetDetailContract.View>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
