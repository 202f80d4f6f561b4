/*
 * Dagger members injector that gives the Secret Network transfer activity its presenter, a
 * SecretNetworkTransferPresenter2 typed to the transfer view, taken from a single provider.
 */
package com.melnetix.module.cosmos.activity.transfer.secretnetwork;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecretNetworkTransferActivity_MembersInjector implements MembersInjector<SecretNetworkTransferActivity> {
    private final Provider<SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView>> presenterProvider;

    public SecretNetworkTransferActivity_MembersInjector(Provider<SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView>> presenterProvider) {

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SecretNetworkTransferActivity> create(Provider<SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView>> presenterProvider) {
        return new SecretNetworkTransferActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SecretNetworkTransferActivity instance) {
        // A null activity is rejected with a NullPointerException before injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The result of the provider's get() is stored directly in the activity's presenter field.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form of the same assignment, for injecting this field alone.
     */
    public static void injectPresenter(SecretNetworkTransferActivity instance, Provider<SecretNetworkTransferPresenter2<SecretNetworkTransferContract.TransferView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
