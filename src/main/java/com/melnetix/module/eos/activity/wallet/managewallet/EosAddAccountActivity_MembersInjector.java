package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EosAddAccountActivity_MembersInjector implements MembersInjector<EosAddAccountActivity> {
    private final Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider;

    public EosAddAccountActivity_MembersInjector(Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EosAddAccountActivity> create(Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
        return new EosAddAccountActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EosAddAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(EosAddAccountActivity instance, Provider<AccountPresenter3<AccountContract.AccountPermissionView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
