package com.melnetix.module.eos.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.eos.wallet2.BackUpKeyContract;
import app.eos.wallet2.BackUpKeyPresenter;
import app.mvp.IdentityStatusPresenter;
import com.melnetix.module.common.base.BaseView;

public final class EosManageAccountActivity_MembersInjector implements MembersInjector<EosManageAccountActivity> {
    private final Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider;

    private final Provider<IdentityStatusPresenter<BaseView>> payHelperProvider;

    public EosManageAccountActivity_MembersInjector(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.payHelperProvider = payHelperProvider;
    }

    public static MembersInjector<EosManageAccountActivity> create(Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
        return new EosManageAccountActivity_MembersInjector(presenterProvider, payHelperProvider);
    }

    @Override
    public void injectMembers(EosManageAccountActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.payHelper = payHelperProvider.get();
    }

    public static void injectPresenter(EosManageAccountActivity instance, Provider<BackUpKeyPresenter<BackUpKeyContract.BackUpKeyView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPayHelper(EosManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> payHelperProvider) {
        instance.payHelper = payHelperProvider.get();
    }
}
