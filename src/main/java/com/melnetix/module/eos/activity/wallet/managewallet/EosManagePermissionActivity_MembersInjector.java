package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosManagePermissionActivity_MembersInjector implements MembersInjector<EosManagePermissionActivity> {
    private final Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider;

    public EosManagePermissionActivity_MembersInjector(Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosManagePermissionActivity> create(Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
        return new EosManagePermissionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EosManagePermissionActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(EosManagePermissionActivity instance, Provider<EosManagePermissionPresenter<EosManagePermissionContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
