/*
 * Dagger MembersInjector that fills the presenter fields of an AccountVerifiedInfoActivity. It
 * first passes the shared AccountPresenter provider to AccountActivityMembersInjector. It then
 * stores a Google verification presenter in the field presenter3, the field this activity uses
 * instead of mPresenter.
 */
package com.melnetix.module.account.ui.activity.kyc;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountVerifiedInfoActivityInjector implements MembersInjector<AccountVerifiedInfoActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider;

    private final Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider;

    public AccountVerifiedInfoActivityInjector(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountVerifiedInfoActivity instance) {
        // A null target raises a NullPointerException with a message, so a missing activity
        // surfaces at injection time.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AccountActivityMembersInjector.injectPresenter(instance, this.basePresenterProvider);
            // The provider is queried once per call, after the base-class injection has run.
            instance.presenter3 = this.presenterProvider.get();
        }
    }

    public static MembersInjector<AccountVerifiedInfoActivity> create(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        return new AccountVerifiedInfoActivityInjector(basePresenterProvider, presenterProvider);
    }

    /**
     * Writes presenter3 only; no null check and no base presenter injection happen here.
     */
    public static void injectPresenter(AccountVerifiedInfoActivity instance, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        instance.presenter3 = presenterProvider.get();
    }
}
