package com.melnetix.module.soltarix.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for SoltaRixModifyWalletPasswordActivity: sets its presenter fields from the providers.
 */
public final class SoltaRixModifyWalletPasswordActivityMembersInjector implements MembersInjector<SoltaRixModifyWalletPasswordActivity> {
    private final Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider;

    public SoltaRixModifyWalletPasswordActivityMembersInjector(
            Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SoltaRixModifyWalletPasswordActivity> create(
            Provider<ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2>> presenterProvider) {
        return new SoltaRixModifyWalletPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SoltaRixModifyWalletPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
