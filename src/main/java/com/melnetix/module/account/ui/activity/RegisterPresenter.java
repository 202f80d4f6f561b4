/*
 * Registers an account through the node config held by the base presenter, then reports success to
 * the attached view. The request runs through applyRxSchedulers. A map step rewrites the returned
 * user and stores it on the node config before the subscriber sees it. The ProgressSubscriber then
 * either toasts API errors or calls userRegSuccess.
 */
package com.melnetix.module.account.ui.activity;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.utils.AppVersionUtils;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import rx.functions.Func1;

import javax.inject.Inject;

public class RegisterPresenter<V extends RegisterContract.View2> extends BasePresenter<V>
        implements RegisterContract.Presenter<V>{

    @Inject
    public RegisterPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }

    @Override
    public void register(String account, String pwd, String verify) {
        // When there is no node config or no attached view, nothing happens, so a call made before
        // attachView is silently dropped.
        if (null != getNodeConfig() && isViewAttached()) {
            // The client info and the app version name are sent with the three caller values, and
            // verify goes last.
            applyRxSchedulers(getNodeConfig().register(account, pwd, getNodeConfig().getClientInfo(), AppVersionUtils.getVersionName(getContext()), verify)
                    .map(new Func1<User, User>() {
                        @Override
                        public User call(User user) {
                            if (null != user && null != user.getUserData()){
                                String headerImageUrl = user.getUserData().getHeadImg();
                                if (!TextUtils.isEmpty(headerImageUrl)) {
                                    // Appends the current time so the avatar URL differs on each
                                    // registration: a.png becomes a.png?time=123456 when the clock
                                    // reads 123456.
                                    String imageUrl = String.format("%s?time=%d", headerImageUrl, System.currentTimeMillis());
                                    user.getUserData().setHeadImg(imageUrl);
                                }
                                // The nickname is overwritten with the account string passed in,
                                // whatever the server returned.
                                user.getUserData().setNickname(account);
                                // The user is saved before onNext runs, so it is already stored
                                // when the view hears of success. A null user or null user data
                                // skips the save but is still passed downstream.
                                getNodeConfig().setUser(user);
                            }
                            return user;
                        }
                    }))
                    .subscribe(new ProgressSubscriber<User>(getContext()) {
                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                            handleErrorWithToast(e);
                        }

                        @Override
                        public void onNext(User user) {
                            // Checked again because the view may detach while the request is in
                            // flight.
                            if (isViewAttached()) {
                                RegisterContract.View2 view = getView();
                                view.userRegSuccess();
                            }
                        }
                    });
        }
    }
}
