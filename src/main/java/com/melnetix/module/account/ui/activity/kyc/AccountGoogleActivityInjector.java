/*
 * Dagger MembersInjector that fills the presenter fields of an AccountGoogleActivity. It holds a
 * provider for the shared AccountPresenter, which it passes to AccountActivityMembersInjector, and
 * a provider for the Google verification presenter, which it assigns to mPresenter. injectMembers
 * applies them in that order, so the base-class field is set before the subclass field.
 */
package com.melnetix.module.account.ui.activity.kyc;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountGoogleActivityInjector implements MembersInjector<AccountGoogleActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider;

    private final Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider;

    public AccountGoogleActivityInjector(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(AccountGoogleActivity instance) {
        // A null target raises a NullPointerException with a message instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AccountActivityMembersInjector.injectPresenter(instance, this.basePresenterProvider);
            // get() runs once per injectMembers call; whether that yields a fresh presenter
            // depends on the provider.
            instance.mPresenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<AccountGoogleActivity> create(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        return new AccountGoogleActivityInjector(basePresenterProvider, presenterProvider);
    }

    /**
     * Sets mPresenter alone, with no null check and no base-class injection.
     */
    public static void injectPresenter(AccountGoogleActivity instance, Provider<GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView>> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
