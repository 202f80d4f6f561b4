/*
 * Sets the transfer activity's single presenter field from a stored Dagger provider, either for a
 * whole activity through injectMembers or through the static injectPresenter helper.
 */
package com.melnetix.module.polygon.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolygonTransferActivity_MembersInjector
        implements MembersInjector<PolygonTransferActivity> {
    /**
     * Each get() result is written straight into the activity; if the provider is unscoped, every
     * injection receives a new presenter.
     */
    private final Provider<PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView>>
            presenterProvider;

    public PolygonTransferActivity_MembersInjector(
            Provider<PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PolygonTransferActivity> create(
            Provider<PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView>> presenterProvider) {
        return new PolygonTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PolygonTransferActivity instance) {
        // Null is rejected before the provider is touched, so a failed injection creates no
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PolygonTransferActivity instance,
            Provider<PolygonTransferPresenter<PolygonTransferContract.PolygonTransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
