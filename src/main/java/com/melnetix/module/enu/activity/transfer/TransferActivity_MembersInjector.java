/*
 * Sets EnuTransferActivity's presenter field from a Dagger provider. injectMembers uses the
 * provider stored at construction, while the static injectPresenter uses one supplied by the
 * caller.
 */
package com.melnetix.module.enu.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferActivity_MembersInjector implements MembersInjector<EnuTransferActivity> {
    private final Provider<EnuTransferPresenter<TransferContract.TransferView>> presenterProvider;

    public TransferActivity_MembersInjector(Provider<EnuTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnuTransferActivity> create(Provider<EnuTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        return new TransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnuTransferActivity instance) {
        // A null activity throws before the provider is asked for a presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Each call asks the provider again rather than reusing an earlier result.
     */
    public static void injectPresenter(EnuTransferActivity instance, Provider<EnuTransferPresenter<TransferContract.TransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
