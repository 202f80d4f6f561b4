/*
 * Base screen for account pages. It wires in an AccountPresenter, listens on the EventBus for
 * session events and offers two shared flows. initInjector injects the presenter and attaches this
 * activity as its view before the parent's injection step. initViews registers with the EventBus,
 * and onDestroy undoes both before the parent teardown. A session event of type 18 clears the user
 * and closes the page, and the user-expired dialog both posts that event and opens a registration
 * route chosen by language.
 */
package com.melnetix.module.account.ui.activity.base;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;


import com.alibaba.android.arouter.launcher.ARouter;
import app.wallet.module.account.R;
import app.wallet.AppDataManager;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AccountActivity extends BaseAccountActivity implements AccountContract.View2{

    /**
     * Set by the account component in initInjector and null before that, so presenter calls must
     * come after it.
     */
    @Inject
    protected AccountPresenter<AccountContract.View2> presenter;

    @Override
    public void initInjector() {
        // Must precede attachView because this injection is what sets the presenter field.
        getAccountActivityComponent().injectAccountActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // EventBus delivery to onMessageEvent begins only once initViews has run.
        EventBus.getDefault().register(this);
    }

    // 申请相机权限，授权后跳转人脸识别页面
    protected void openFaceLivenessCheck() {
        // Request code 10086 is checked again in onSucceed. The rationale dialog lets the user
        // resume or cancel the system prompt, and a denial does nothing.
        AndPermission.with(this)
                .requestCode(10086)
                .permission(Manifest.permission.CAMERA)
               .rationale((requestCode, rationale) -> new AlertDialog.Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_camera_warming)
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                        .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                        .show())
               .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        if (requestCode == 10086) {
                            // Started for a result with request code 1035, so a subclass that
                            // needs the outcome must handle that code in onActivityResult.
                            ARouter.getInstance().build("/eth/faceLievenss").navigation(AccountActivity.this, 1035);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }
                })
               .start();
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching before super.onDestroy keeps events and presenter callbacks
        // from reaching a view that is being torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        switch (walletSession.getType()){
            // Session types other than 18 are ignored here.
            case 18://退出登陆
                presenter.resetUser();
                finish();
                break;
        }
    }

    @Override
    public void showUserExpiredDialog() {//用户过期
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.user_is_expired)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // Each registered AccountActivity, this one included, receives this on the
                    // main thread, resets the user and finishes.
                    EventBus.getDefault().post(new WalletSession(18));//退出用户信息
                    //判断客户端语言
                    if (AppDataManager.getInstance().getLanguage().isCn()) {
                        ARouter.getInstance().build("/account/useRegByMobile").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                    } else {
                        ARouter.getInstance().build("/account/useRgeByEmail").withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out)).navigation();
                    }
                }).create().show();
    }


}
