package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosModifyWalletPasswordActivity_MembersInjector implements MembersInjector<EosModifyWalletPasswordActivity> {
    private final Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider;

    public EosModifyWalletPasswordActivity_MembersInjector(Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosModifyWalletPasswordActivity> create(Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
        return new EosModifyWalletPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EosModifyWalletPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(EosModifyWalletPasswordActivity instance, Provider<EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
