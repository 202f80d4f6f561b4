/*
 * Fills EnuCreateAccountActivity's two injected fields, createAccountPresenter and keysPresenter,
 * from their providers. keysPresenter is the analytics presenter that CreateAccountCallback uses
 * to upload the create-wallet log. The static inject methods each set one field from a provider.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class EnuCreateAccountActivityInjector implements MembersInjector<EnuCreateAccountActivity> {
    private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loggerProvider;

    public EnuCreateAccountActivityInjector(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loggerProvider) {
        this.presenterProvider = presenterProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(EnuCreateAccountActivity instance) {
        // A null activity fails at once with NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.createAccountPresenter = presenterProvider.get();
        instance.keysPresenter = loggerProvider.get();
    }

    public static MembersInjector<EnuCreateAccountActivity> create(Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> loggerProvider) {
        return new EnuCreateAccountActivityInjector(
                presenterProvider, loggerProvider);
    }

    /**
     * Unlike injectMembers, these helpers do no null check, so a null instance fails only when the
     * field is assigned.
     */
    public static void injectPresenter(EnuCreateAccountActivity instance, Provider<CreateAccountPresenter<CreateAccountContract.View2>> p) {
        instance.createAccountPresenter = p.get();
    }

    public static void injectLogger(EnuCreateAccountActivity instance, Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> p) {
        instance.keysPresenter = p.get();
    }
}
