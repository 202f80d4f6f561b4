/*
 * Fills the two presenter fields of a YasManageAccountActivity: accountPresenter comes from a
 * BackUpPresenter provider, and walletPresenter comes from an IdentityStatusPresenter provider.
 * injectMembers rejects a null activity, then sets both fields in that order. The two static
 * methods each set one field without that check. Every assignment takes a new get() result from
 * its provider.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.transfer.eos.BackUpPresenter;
import app.transfer.eos.BackUpContract;
import com.melnetix.module.common.base.BaseView;

public final class YasManageAccountActivity_MembersInjector implements MembersInjector<YasManageAccountActivity> {
    /**
     * Supplies accountPresenter, both in injectMembers and in injectPresenter.
     */
    private final Provider<BackUpPresenter<BackUpContract.BackUpView>> presenterProvider;
    /**
     * Supplies walletPresenter, both in injectMembers and in injectBasePresenter.
     */
    private final Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider;

    public YasManageAccountActivity_MembersInjector(Provider<BackUpPresenter<BackUpContract.BackUpView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    @Override
    public void injectMembers(YasManageAccountActivity instance) {
        // The descriptive error is thrown before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.accountPresenter = presenterProvider.get();
        instance.walletPresenter = basePresenterProvider.get();
    }

    public static MembersInjector<YasManageAccountActivity> create(Provider<BackUpPresenter<BackUpContract.BackUpView>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        return new YasManageAccountActivity_MembersInjector(presenterProvider, basePresenterProvider);
    }

    /**
     * Sets only accountPresenter and leaves walletPresenter as it is.
     */
    public static void injectPresenter(YasManageAccountActivity instance, Provider<BackUpPresenter<BackUpContract.BackUpView>> presenterProvider) {
        instance.accountPresenter = presenterProvider.get();
    }

    /**
     * Sets only walletPresenter and leaves accountPresenter as it is.
     */
    public static void injectBasePresenter(YasManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        instance.walletPresenter = basePresenterProvider.get();
    }
}
