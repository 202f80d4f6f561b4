package com.melnetix.module.telos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelosManagePermissionActivityMembersInjector implements MembersInjector<TelosManagePermissionActivity> {
    private final Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> presenterProvider;

    public TelosManagePermissionActivityMembersInjector(Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TelosManagePermissionActivity> create(Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> presenterProvider) {
        return new TelosManagePermissionActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TelosManagePermissionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(TelosManagePermissionActivity instance, Provider<TelosWalletManagePresenter<TelosWalletManageContract.TelosWalletManageView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
