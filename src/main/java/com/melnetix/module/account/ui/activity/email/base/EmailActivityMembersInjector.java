/*
 * Dagger members injector for BaseEmailActivity. It fills the base account presenter through
 * AccountActivityMembersInjector, then sets mGenerateEmailCodePresenter from its own provider.
 */
package com.melnetix.module.account.ui.activity.email.base;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailActivityMembersInjector implements MembersInjector<BaseEmailActivity> {

    private final Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider;

    private final Provider<EmailCodePresenter<EmailContract.EmailView>> emailPresenterProvider;

    public EmailActivityMembersInjector(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<EmailCodePresenter<EmailContract.EmailView>> emailPresenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.emailPresenterProvider = emailPresenterProvider;
    }

    public static MembersInjector<BaseEmailActivity> create(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<EmailCodePresenter<EmailContract.EmailView>> emailPresenterProvider) {
        return new EmailActivityMembersInjector(basePresenterProvider, emailPresenterProvider);
    }

    @Override
    public void injectMembers(BaseEmailActivity instance) {
        // A null activity fails at once with a NullPointerException, before either provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        AccountActivityMembersInjector.injectPresenter(instance, basePresenterProvider);
        // Each injection calls get on the provider, so whether activities share one presenter
        // depends on how that provider is scoped.
        instance.mGenerateEmailCodePresenter = emailPresenterProvider.get();
    }
}
