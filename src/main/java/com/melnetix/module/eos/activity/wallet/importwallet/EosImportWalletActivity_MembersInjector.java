/*
 * Sets the presenter field of EosImportWalletActivity from a provider, either through
 * injectMembers or through the static injectPresenter.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosImportWalletActivity_MembersInjector implements MembersInjector<EosImportWalletActivity> {
    private final Provider<EosImportWalletPresenter<EosImportWalletContract.View2>> presenterProvider;

    public EosImportWalletActivity_MembersInjector(Provider<EosImportWalletPresenter<EosImportWalletContract.View2>> presenterProvider) {  
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosImportWalletActivity> create(Provider<EosImportWalletPresenter<EosImportWalletContract.View2>> presenterProvider) {
      return new EosImportWalletActivity_MembersInjector(presenterProvider);
    }

    /**
     * Throws NullPointerException on a null instance before calling the provider, and asks the
     * provider for the presenter on each call.
     */
    @Override
    public void injectMembers(EosImportWalletActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        instance.presenter = presenterProvider.get();
    }

    /**
     * Writes the field with no null check, so a null instance fails on the field access instead of
     * with the message above.
     */
    public static void injectPresenter(EosImportWalletActivity instance, Provider<EosImportWalletPresenter<EosImportWalletContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
