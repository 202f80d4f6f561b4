/*
 * Dagger members injector for EnuManageAccountActivity that fills two fields. The field presenter
 * comes from a BackUpPresenter provider, and commonPresenter comes from an IdentityStatusPresenter
 * provider. injectMembers sets both, in that order. The static injectPresenter and
 * injectBasePresenter each set one field from a provider the caller passes in. create wraps the
 * constructor.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.mvp.IdentityStatusPresenter;
import app.eos.transaction.BackUpContract;
import app.eos.transaction.BackUpPresenter;
import com.melnetix.module.common.base.BaseView;

public final class EnuManageAccountActivity_MembersInjector implements MembersInjector<EnuManageAccountActivity> {
    /**
     * Source for the activity's presenter field.
     */
    private final Provider<BackUpPresenter<BackUpContract.View2>> presenterProvider;
    /**
     * Despite its name, this provider fills the activity's commonPresenter field.
     */
    private final Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider;

    public EnuManageAccountActivity_MembersInjector(Provider<BackUpPresenter<BackUpContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.basePresenterProvider = basePresenterProvider;
    }

    public static void injectPresenter(EnuManageAccountActivity instance, Provider<BackUpPresenter<BackUpContract.View2>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Writes commonPresenter, the same field that basePresenterProvider fills in injectMembers.
     */
    public static void injectBasePresenter(EnuManageAccountActivity instance, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        instance.commonPresenter = basePresenterProvider.get();
    }

    public static MembersInjector<EnuManageAccountActivity> create(Provider<BackUpPresenter<BackUpContract.View2>> presenterProvider, Provider<IdentityStatusPresenter<BaseView>> basePresenterProvider) {
        return new EnuManageAccountActivity_MembersInjector(presenterProvider, basePresenterProvider);
    }

    @Override
    public void injectMembers(EnuManageAccountActivity instance) {
        // A null activity is rejected before either provider is asked for a value, so no presenter
        // is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
            instance.commonPresenter = this.basePresenterProvider.get();
        }
    }
}
