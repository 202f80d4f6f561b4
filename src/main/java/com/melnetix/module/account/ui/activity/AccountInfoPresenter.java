/*
 * Uploads a picked avatar through getNodeConfig(), stores the returned URL in the cached user and
 * hands it to the attached view. The map step runs before the subscriber's onNext, so the stored
 * user already holds the new URL when the view redraws it.
 */
package com.melnetix.module.account.ui.activity;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.HeadImg;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import rx.functions.Func1;

import javax.inject.Inject;

public class AccountInfoPresenter<V extends AccountInfoContract.View2> extends BasePresenter<V> implements AccountInfoContract.Presenter<V> {

    @Inject
    public AccountInfoPresenter(Context context, WalletApi mDataManager, PluginProvider pluginProvider) {
        super(context, mDataManager, pluginProvider);
    }

    @Override
    public void uploadHeadImg(String path) {
        // Nothing is sent when there is no node config or no attached view, so no callback fires
        // for that call.
        if (getNodeConfig() == null || !isViewAttached()) {
            return;
        }
        applyRxSchedulers(getNodeConfig().getHeadImg(path)
                .map(new Func1<HeadImg, String>() {
                    @Override
                    public String call(HeadImg headImg) {
                        // The time query gives each upload a different URL, so an image loader
                        // keyed by URL fetches the new picture instead of a cached old one; for
                        // example, a returned URL ending in a.png becomes a.png?time= followed by
                        // the current milliseconds.
                        String headImgUrl = headImg.getUrl() + "?time=" + System.currentTimeMillis();
                        User user = getNodeConfig().getUser();
                        // Without a stored user or user data, the URL is still passed on but
                        // nothing is saved.
                        if (user != null && user.getUserData() != null) {
                            user.getUserData().setHeadImg(headImgUrl);
                            getNodeConfig().setUser(user);
                        }
                        return headImgUrl;
                    }
                })).subscribe(new ProgressSubscriber<String>(getContext()) {
            @Override
            public void onApiError(ApiException apiException) {
                super.onApiError(apiException);

                // Code 8005 replaces the stored user with an empty one and shows the user-expired
                // dialog instead of the usual error toast; every other code goes to
                // handleErrorWithToast.
                if ("8005".equals(apiException.getCode())) {
                    getNodeConfig().setUser(new User());
                    if (isViewAttached()) {
                        getView().showUserExpiredDialog();
                    }
                    return;
                }

                handleErrorWithToast(apiException);
            }

            @Override
            public void onNext(String s) {
                // The view may have detached while the upload was in flight, as onDestroy does.
                if (isViewAttached()) {
                    getView().returnUploadHeadImgSuccess(s);
                }
            }
        });
    }

}
