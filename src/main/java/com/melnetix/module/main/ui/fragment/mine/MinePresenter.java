/*
 * Refreshes the stored user's profile through the node configuration and gives MineFragment the
 * stored user data. updateUserInfo fetches user info only when a node config and stored user data
 * both exist, merges the fetched data with the locally kept nickname and head image, and saves the
 * result. An API error with code "8005" replaces the stored user with an empty User.
 */
package com.melnetix.module.main.ui.fragment.mine;

import android.content.Context;
import android.text.TextUtils;

import app.wallet.core.common.http.exception.ApiException;
import app.remote.api.WalletApi;
import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;

import rx.functions.Func1;

import javax.inject.Inject;

public class MinePresenter<V extends MineContract.View> extends BasePresenter<V> implements MineContract.Presenter<V> {

    @Inject
    public MinePresenter(Context context, WalletApi walletApi, PluginProvider pluginsUtils) {
        super(context, walletApi, pluginsUtils);
    }

    @Override
    public void updateUserInfo() {
        // Without stored user data there is nothing to refresh, so no request is made until some
        // user data has been saved.
        if (getNodeConfig() != null && getUserData() != null) {
            applyRxSchedulers(getNodeConfig().fetchUserInfo()
                    .map(new Func1<User, User>() {
                        @Override
                        public User call(User user) {
                            // A response without user data leaves the stored user unchanged and is
                            // passed on as it came.
                            if (user != null && user.getUserData() != null) {

                                User userInfo = getNodeConfig().getUser();
                                if (userInfo.getUserData() != null) {
                                    //保留本地昵称
                                    String nickname = userInfo.getUserData().getNickname();
                                    // The local nickname always overrides the fetched one, even
                                    // when it is null, while the local head image overrides only
                                    // when it is non-empty. Example: local nickname "a" and
                                    // fetched "b" store "a"; an empty local head image keeps the
                                    // fetched one.
                                    user.getUserData().setNickname(nickname);

                                    //保存头像
                                    String headImg = userInfo.getUserData().getHeadImg();
                                    if (!TextUtils.isEmpty(headImg)) {
                                        user.getUserData().setHeadImg(headImg);
                                    }
                                }

                                // The merged data replaces only the data part of the existing
                                // stored User, which keeps its other fields, and the User is then
                                // saved again.
                                userInfo.setUserData(user.getUserData());
                                getNodeConfig().setUser(userInfo);
                            }
                            return user;
                        }
                    })).subscribe(new BaseSubscriber<User>() {
                @Override
                public void onApiError(ApiException e) {
                    if ("8005".equals(e.getCode())) {
                        getNodeConfig().setUser(new User());
                    }
                }

                @Override
                public void onNext(User user) {
                }
            });
        }
    }

    @Override
    public User.UserDataBean getUserData() {
        // Reads through the node config on each call with no caching; MineFragment takes a null
        // result to mean there is no user.
        return getNodeConfig().getUser().getUserData();
    }
}
