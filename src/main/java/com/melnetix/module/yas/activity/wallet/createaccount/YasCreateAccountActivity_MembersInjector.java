/*
 * Fills the two injected fields of YasCreateAccountActivity: presenter comes from the
 * create-account presenter provider and accountPresenter from the analytics presenter provider.
 * CreateAccountCallback uses that accountPresenter to upload the create-wallet log, so injection
 * must run before the callback fires.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public final class YasCreateAccountActivity_MembersInjector implements MembersInjector<YasCreateAccountActivity> {
    private final Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider;

    /**
     * Supplies the value stored in the activity's accountPresenter field.
     */
    private final Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>>
            basePresenterProvider;

    public YasCreateAccountActivity_MembersInjector(
            Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static MembersInjector<YasCreateAccountActivity> create(
            Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider,
            Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        return new YasCreateAccountActivity_MembersInjector(presenterProvider, basePresenterProvider);
    }

    @Override
    public void injectMembers(YasCreateAccountActivity instance) {
        // A null target fails at once with a NullPointerException instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.accountPresenter = basePresenterProvider.get();
    }

    /**
     * Sets only presenter and, unlike injectMembers, has no null check; injectBasePresenter below
     * does the same for accountPresenter.
     */
    public static void injectPresenter(YasCreateAccountActivity instance,
                                       Provider<CreateAccountPresenter<CreateAccountContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectBasePresenter(YasCreateAccountActivity instance,
                                           Provider<AnalyticsPresenter<AnalyticsContract.AnalyticsView>> basePresenterProvider) {
        instance.accountPresenter = basePresenterProvider.get();
    }
}
