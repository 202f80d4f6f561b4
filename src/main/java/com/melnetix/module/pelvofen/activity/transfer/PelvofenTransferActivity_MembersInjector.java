/*
 * Dagger members injector for PelvofenTransferActivity, typed to a TransferBalancePresenter bound
 * to PelvofenTransferContract.View2; the instance form reuses its stored provider, the static form
 * takes one per call.
 */
package com.melnetix.module.pelvofen.activity.transfer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of PelvofenTransferActivity, with one provider.get() per injection.
 */
public final class PelvofenTransferActivity_MembersInjector implements MembersInjector<PelvofenTransferActivity> {

    /**
     * The type argument has to match the activity's presenter field exactly, or the assignments
     * below stop compiling.
     */
    private final Provider<TransferBalancePresenter<PelvofenTransferContract.View2>> provider;

    public PelvofenTransferActivity_MembersInjector(Provider<TransferBalancePresenter<PelvofenTransferContract.View2>> provider) {
        this.provider = provider;
    }

    public static MembersInjector<PelvofenTransferActivity> create(Provider<TransferBalancePresenter<PelvofenTransferContract.View2>> provider) {
        return new PelvofenTransferActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(PelvofenTransferActivity instance) {
        // A null instance is rejected before the provider is touched, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter =  provider.get();
        }
    }

    public static void injectPresenter(PelvofenTransferActivity instance, Provider<TransferBalancePresenter<PelvofenTransferContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
