/*
 * Runs account actions against the node config from the base presenter and moves the user to the
 * next screen through ARouter routes. Each network call goes through applyRxSchedulers and a
 * ProgressSubscriber whose API-error path toasts the error. Success paths update the stored user,
 * post session events or navigate. Only resetUser and getUserData2 check for a missing node
 * config; the other methods call it directly.
 */
package com.melnetix.module.account.ui.activity.base;

import android.content.Context;
import android.text.TextUtils;

import com.melnetix.module.common.base.BasePresenter;
import com.melnetix.module.common.bean.account.CreateUpdateOrderBean;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.configs.plugins.PluginProvider;
import com.melnetix.module.common.http.subsciber.ProgressSubscriber;
import com.melnetix.module.common.widgets.session.WalletSession;

import com.alibaba.android.arouter.launcher.ARouter;
import app.remote.api.WalletApi;
import app.wallet.core.common.http.exception.ApiException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AccountPresenter<V extends AccountContract.View2> extends BasePresenter<V> implements AccountContract.Presenter<V> {

    @Inject
    public AccountPresenter(Context context, WalletApi walletApi, PluginProvider pluginProvider) {
        super(context, walletApi, pluginProvider);
    }
   @Override
    public void setPin(String pin) {
       // The pin is sent as the first argument with null as the second. On success the same string
       // is forwarded to the set-PIN route under the key BESTFACEIMAGE.
       applyRxSchedulers(getNodeConfig().uploadFaceImage(pin,null))
               .subscribe(new ProgressSubscriber<Void>() {
           @Override
           public void onApiError(ApiException e) {
               super.onApiError(e);
               handleErrorWithToast(e);
           }

           @Override
           public void onNext(Void o) {
               ARouter.getInstance().build("/main/setPin").withString("BESTFACEIMAGE",pin).navigation();
           }
       });
    }

    @Override
    public void resetUser() {
        if (null != getNodeConfig()) {
            // Replaces the stored user with an empty one and sets login state "3" locally, with no
            // server call.
            getNodeConfig().setUser(new User());
            getNodeConfig().setLoginState("3");
        }
    }

    @Override
    public void unbindGoogle(String code) {
        applyRxSchedulers(getNodeConfig().unbindGoogleAuth(code))
                .subscribe(new ProgressSubscriber<Void>() {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(Void o) {
                        // Updates the cached user in place and stores it again so the
                        // authenticator flag reads false without a refetch. A stored user with
                        // non-null user data is required, and session event 56 is then posted
                        // before the authenticator route opens.
                        User user = getNodeConfig().getUser();
                        user.getUserData().setGoogleAuthStatus(false);
                        getNodeConfig().setUser(user);
                        EventBus.getDefault().post(new WalletSession(56));
                        ARouter.getInstance().build("/account/accountGooglePath").navigation();
                    }
                });
    }

    @Override
    public User.UserDataBean getUserData2() {
        // Returns null only when there is no node config. Otherwise it calls getUser() and
        // getUserData() with no null checks.
        return null!=getNodeConfig()?getNodeConfig().getUser().getUserData():null;
    }

    @Override
    public void requestOrderForUpdate(String type, String value) {
        // Only type is sent to the server. The closure keeps value and hands it to the next
        // screen.
        applyRxSchedulers(getNodeConfig().createUpdateOrder(type))
                .subscribe(new ProgressSubscriber<CreateUpdateOrderBean>() {
                    @Override
                    public void onApiError(ApiException e) {
                        super.onApiError(e);
                        handleErrorWithToast(e);
                    }

                    @Override
                    public void onNext(CreateUpdateOrderBean createUpdateOrderBean) {
                        // Nothing navigates if the view has detached or the order number is null
                        // or empty.
                        if (isViewAttached() && null != createUpdateOrderBean && !TextUtils.isEmpty(createUpdateOrderBean.getOrderNo())) {
                            String orderNo = createUpdateOrderBean.getOrderNo();
                            // Only "updateMobile" and "updateEmail" lead anywhere. For example,
                            // type updateEmail with value v opens the old-email screen with
                            // EMAIL=v and the returned ORDERNO, while any other type creates the
                            // order but stays on this screen.
                            if (type.equals("updateMobile")) {
                                ARouter.getInstance()
                                        .build("/account/getOldVerifyPath")
                                        .withString("PHONE", value)
                                        .withString("ORDERNO", orderNo).navigation();
                            } else if (type.equals("updateEmail")) {
                                ARouter.getInstance()
                                        .build("/account/getOldEmailActivity")
                                        .withString("EMAIL", value)
                                        .withString("ORDERNO", orderNo)
                                        .navigation();
                            }
                        }
                    }
                });
    }
}
