/*
 * Sets the transfer screen's presenter field from a Provider of TransferPresenter bound to
 * TransferContract.View2. injectMembers rejects a null instance before calling get(), while the
 * static injectPresenter writes the field directly.
 */
package com.melnetix.module.movr.ui.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovrTransferActivity_MembersInjector implements MembersInjector<MovrTransferActivity> {
    private final Provider<TransferPresenter<TransferContract.View2>> presenterProvider;

    public MovrTransferActivity_MembersInjector(Provider<TransferPresenter<TransferContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }


    @Override
    public void injectMembers(MovrTransferActivity instance) {
        // Null is refused up front with an explicit message rather than a bare dereference
        // failure.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Only wraps the given provider; no presenter is fetched until injection runs.
     */
    public static MembersInjector<MovrTransferActivity> create(Provider<TransferPresenter<TransferContract.View2>> presenterProvider) {
        return new MovrTransferActivity_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(MovrTransferActivity instance, Provider<TransferPresenter<TransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
