/*
 * Submits an email change through the node config's modifyEmail call. On success it writes the new
 * address into the cached user as both email and nickname, then notifies the view. API errors with
 * code 8005 replace the cached user with an empty one and show the expired-session dialog. Other
 * API errors go to handleErrorWithToast.
 */
package com.melnetix.module.account.ui.activity.email;

import android.content.Context;

import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;

import javax.inject.Inject;

public class UpdateEmailPresenter<V extends UpdateEmailContract.View2> extends BasePresenter<V> implements UpdateEmailContract.Presenter<V> {

    @Inject
    public UpdateEmailPresenter(Context context, WalletApi service, PluginProvider pluginsProvider) {
        super(context, service, pluginsProvider);
    }

    @Override
    public void updateEmail(String email, String veriCode, String orderNo) {
        // Without an attached view or a node config, no request is sent and no callback fires.
        if (!isViewAttached() || getNodeConfig() == null) {
            return;
        }

        applyRxSchedulers(getNodeConfig().modifyEmail(email, veriCode, orderNo)
                .<Void>map((Void aVoid) -> {
                    User pwduser = getNodeConfig().getUser();
                    // If the user has no user data, the cache is left untouched but success is
                    // still reported to the view.
                    if (pwduser.getUserData() != null) {
                        pwduser.getUserData().setEmail(email);
                        pwduser.getUserData().setNickname(email);
                        // Writes the modified user back, so later getUser calls see the new
                        // address.
                        getNodeConfig().setUser(pwduser);
                    }
                    return null;
                }))
                .subscribe(new ProgressSubscriber<Void>(getContext()) {
                    @Override
                    public void onApiError(ApiException apiException) {
                        // The base handling runs for every API error before the code-specific
                        // branch.
                        super.onApiError(apiException);
                        // 8005: the login session has expired
                        if ("8005".equals(apiException.getCode())) {
                            getNodeConfig().setUser(new User());
                            // The cached user is reset even when the view has gone; only the
                            // dialog depends on the view being attached.
                            if (isViewAttached()) {
                                getView().showUserExpiredDialog();
                            }
                        } else {
                            handleErrorWithToast(apiException);
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // The view may have detached while the request was in flight.
                        if (isViewAttached()) {
                            getView().updateEmailSuccess();
                        }
                    }
                });
    }
}
