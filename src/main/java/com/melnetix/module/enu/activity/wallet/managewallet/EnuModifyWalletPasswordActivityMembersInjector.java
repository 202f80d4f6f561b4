/*
 * Fills the presenter field of EnuModifyWalletPasswordActivity from a provider of
 * EnuModifyWalletPasswordPresenter typed to its View2. Dagger calls injectMembers through that
 * activity's component before initInjector attaches the view.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnuModifyWalletPasswordActivityMembersInjector implements MembersInjector<EnuModifyWalletPasswordActivity> {

    private final Provider<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>> presenterProvider;

    public EnuModifyWalletPasswordActivityMembersInjector(
        Provider<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EnuModifyWalletPasswordActivity> create(
        Provider<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>> presenterProvider) {
        return new EnuModifyWalletPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EnuModifyWalletPasswordActivity instance) {
        // A null instance is rejected before the provider is queried, so no presenter is created
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static variant with no null check; a null instance fails on the field write after the
     * provider was already queried.
     */
    public static void injectPresenter(
        EnuModifyWalletPasswordActivity instance,
        Provider<EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}
