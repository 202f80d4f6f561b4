/*
 * Sets the single injectable field of the cross-chain import activity, its presenter, from one
 * Dagger provider. An instance made by create does this through injectMembers. The static
 * injectPresenter does the same assignment without needing an injector object.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EthImportByOtherChainActivity_MembersInjector implements
        MembersInjector<EthImportByOtherChainActivity> {

    private final Provider<EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView>> presenterProvider;

    public EthImportByOtherChainActivity_MembersInjector(
            Provider<EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView>>
                    presenterProvider
    ) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EthImportByOtherChainActivity> create(
            Provider<EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView>>
                    presenterProvider
    ) {
        return new EthImportByOtherChainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EthImportByOtherChainActivity instance) {
        // Throws before touching the provider when the target is null.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.presenter = presenterProvider.get();
    }

    /**
     * Reads a value from the given provider and writes it straight into the field. This method has
     * no null check, so a null instance fails on the field write itself.
     */
    public static void injectPresenter(
            EthImportByOtherChainActivity instance,
            Provider<EthImportByOtherChainPresenter<EthImportWalletContract.EthImportWalletView>>
                    presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
