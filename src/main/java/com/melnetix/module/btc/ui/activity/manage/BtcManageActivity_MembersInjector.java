/*
 * Fills the two injected fields of a BtcManageActivity from providers: presenter receives a
 * BtcManagePresenter and basePresenter receives an IdentityStatusPresenter. injectMembers sets
 * both fields in one call. The static helpers set one field each, so a caller can inject them
 * separately. Each call asks its provider again, so whether the same object comes back depends on
 * that provider.
 */
package com.melnetix.module.btc.ui.activity.manage;

import com.melnetix.module.common.base.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;

public final class BtcManageActivity_MembersInjector implements MembersInjector<BtcManageActivity> {
    private final Provider<BtcManagePresenter<BtcManageContract.View2>> presenterProvider;
    private final Provider<IdentityStatusPresenter<BaseView>> dataProvider;

    public BtcManageActivity_MembersInjector(Provider<BtcManagePresenter<BtcManageContract.View2>> presenterProvider,
                                             Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
        this.presenterProvider = presenterProvider;
        this.dataProvider = dataProvider;
    }

    public static MembersInjector<BtcManageActivity> create(Provider<BtcManagePresenter<BtcManageContract.View2>> presenterProvider,
                                                            Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
        return new BtcManageActivity_MembersInjector(presenterProvider, dataProvider);
    }

    @Override
    public void injectMembers(BtcManageActivity instance) {
        // A null activity fails at once with NullPointerException, before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.basePresenter = this.dataProvider.get();
        }
    }

    /**
     * Static single-field form; it writes the field directly, so a null instance fails on the
     * assignment itself.
     */
    public static void injectPresenter(BtcManageActivity instance, Provider<BtcManagePresenter<BtcManageContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectData(BtcManageActivity instance, Provider<IdentityStatusPresenter<BaseView>> dataProvider) {
        instance.basePresenter = dataProvider.get();
    }
}
