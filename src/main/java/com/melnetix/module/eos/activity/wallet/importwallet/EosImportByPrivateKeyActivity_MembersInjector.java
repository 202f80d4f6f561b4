/*
 * Sets the single injected field of EosImportByPrivateKeyActivity, its presenter, from a provider,
 * either through injectMembers or through the static injectPresenter.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosImportByPrivateKeyActivity_MembersInjector implements MembersInjector<EosImportByPrivateKeyActivity> {
    private final Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider;

    public EosImportByPrivateKeyActivity_MembersInjector(Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {  
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosImportByPrivateKeyActivity> create(Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {
      return new EosImportByPrivateKeyActivity_MembersInjector(presenterProvider);
    }

    /**
     * Throws NullPointerException for a null instance before calling the provider; each call takes
     * a new get() from the provider.
     */
    @Override
    public void injectMembers(EosImportByPrivateKeyActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }  
        instance.presenter = presenterProvider.get();
    }

    /**
     * Same assignment without the null check, so a null instance fails on the field write instead.
     */
    public static void injectPresenter(EosImportByPrivateKeyActivity instance, Provider<EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
