/*
 * Dagger MembersInjector that fills the presenter fields of an AccountSettingActivity. The shared
 * AccountPresenter provider goes to AccountActivityMembersInjector first. The Google verification
 * presenter provider is then read into mPresenter, so both presenters are in place once
 * injectMembers returns.
 */
package com.melnetix.module.account.ui.activity.kyc;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingActivityInjector implements MembersInjector<AccountSettingActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider;

    private final Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider;

    public AccountSettingActivityInjector(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountSettingActivity instance) {
        // A null target is rejected with a NullPointerException rather than ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AccountActivityMembersInjector.injectPresenter(instance, this.basePresenterProvider);
            // One get() per injection; the provider alone decides whether instances are shared
            // between activities.
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<AccountSettingActivity> create(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        return new AccountSettingActivityInjector(basePresenterProvider, presenterProvider);
    }

    /**
     * Assigns only mPresenter, skipping both the null check and the AccountPresenter injection
     * that injectMembers performs.
     */
    public static void injectPresenter(AccountSettingActivity instance, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
