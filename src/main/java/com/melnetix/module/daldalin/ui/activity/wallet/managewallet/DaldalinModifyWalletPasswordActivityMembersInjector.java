package com.melnetix.module.daldalin.ui.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DaldalinModifyWalletPasswordActivity.presenter from the provider.
 */
public final class DaldalinModifyWalletPasswordActivityMembersInjector implements MembersInjector<DaldalinModifyWalletPasswordActivity> {
    private final Provider<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider;

    public DaldalinModifyWalletPasswordActivityMembersInjector(Provider<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DaldalinModifyWalletPasswordActivity> create(Provider<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
        return new DaldalinModifyWalletPasswordActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DaldalinModifyWalletPasswordActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DaldalinModifyWalletPasswordActivity instance,
                                       Provider<ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
