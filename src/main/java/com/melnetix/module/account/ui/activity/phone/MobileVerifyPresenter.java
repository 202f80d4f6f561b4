/*
 * Sends a mobile-number change to the node configuration. On success it writes the new number into
 * the cached user and then notifies the view. An error with code 8005 clears the cached user and
 * asks the view to show the expiry dialog; any other API error goes to a toast. The view receives
 * verifyOldMobile when an old number was supplied and updateMobileSuccess otherwise.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import app.remote.api.WalletApi;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class MobileVerifyPresenter<V extends MobileVerifyContract.View2> extends BasePresenter<V>
        implements MobileVerifyContract.Presenter<V> {

    @Inject
    public MobileVerifyPresenter(Context mContext, WalletApi mWalletApi,
            PluginProvider mPlugins) {
        super(mContext, mWalletApi, mPlugins);
    }


    @Override
    public void updateMobile(String mobile, String code, String oldMobile) {
        // Does nothing when there is no node configuration or no attached view, so no request is
        // made.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        Observable<Void> observable = getNodeConfig().updateMobile(mobile, code, oldMobile);

        applyRxSchedulers(observable.map(new Func1<Void, Void>() {
            @Override
            public Void call(Void aVoid) {
                // Runs inside the mapped stream, so the cached user is updated before onNext
                // reaches the view; the nickname is also overwritten with the new number.
                User user = getNodeConfig().getUser();
                if (user != null && user.getUserData() != null) {
                    user.getUserData().setMobile(mobile);
                    user.getUserData().setNickname(mobile);
                    getNodeConfig().setUser(user);
                }
                return null;
            }
        })).subscribe(new ProgressSubscriber<Void>(getContext()) {
            @Override
            public void onApiError(ApiException e) {
                super.onApiError(e);
                // 8005: the user session has expired
                if ("8005".equals(e.getCode())) {
                    // Replaces the cached user with an empty User; the dialog is shown only if a
                    // view is still attached.
                    getNodeConfig().setUser(new User());
                    if (isViewAttached()) {
                        getView().showUserExpiredDialog();
                    }

                } else {
                    handleErrorWithToast(e);
                }
            }

            @Override
            public void onNext(Void v) {
                if (isViewAttached()) {
                    // Example: an oldMobile of "+8613800000000" leads to verifyOldMobile, while
                    // null or "" leads to updateMobileSuccess.
                    if (!TextUtils.isEmpty(oldMobile)) {
                        getView().verifyOldMobile();
                    } else {
                        getView().updateMobileSuccess();
                    }


                }
            }
        });
    }

}
