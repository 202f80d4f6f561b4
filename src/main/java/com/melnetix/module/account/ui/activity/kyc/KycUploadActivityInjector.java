/*
 * Dagger MembersInjector that fills the two presenter fields of a KycUploadActivity. The shared
 * AccountPresenter provider goes to AccountActivityMembersInjector, and the KycUploadPresenter
 * provider is read into presenter4. injectMembers applies them in that order, so presenter4 is set
 * once the call returns.
 */
package com.melnetix.module.account.ui.activity.kyc;

import com.melnetix.module.account.ui.activity.base.AccountActivityMembersInjector;
import com.melnetix.module.account.ui.activity.base.AccountContract;
import com.melnetix.module.account.ui.activity.base.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KycUploadActivityInjector implements MembersInjector<KycUploadActivity> {
    private final Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider;

    private final Provider<KycUploadPresenter<KycUploadContract.View2>> presenterProvider;

    public KycUploadActivityInjector(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<KycUploadPresenter<KycUploadContract.View2>> presenterProvider) {
        this.basePresenterProvider = basePresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(KycUploadActivity instance) {
        // A null target raises a NullPointerException with a message instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            AccountActivityMembersInjector.injectPresenter(instance, this.basePresenterProvider);
            // get() is called once per injection, so presenter4 is non-null by the time
            // initInjector calls attachView.
            instance.presenter4 = this.presenterProvider.get();
        }
    }

    public static MembersInjector<KycUploadActivity> create(Provider<AccountPresenter<AccountContract.View2>> basePresenterProvider, Provider<KycUploadPresenter<KycUploadContract.View2>> presenterProvider) {
        return new KycUploadActivityInjector(basePresenterProvider, presenterProvider);
    }

    /**
     * Sets presenter4 alone, without the null check or the base presenter injection.
     */
    public static void injectPresenter(KycUploadActivity instance, Provider<KycUploadPresenter<KycUploadContract.View2>> presenterProvider) {
        instance.presenter4 = presenterProvider.get();
    }
}
