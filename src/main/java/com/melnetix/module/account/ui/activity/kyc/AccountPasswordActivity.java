/*
 * Runs the PIN screen, reached from AccountSettingActivity's password row. One row opens the
 * set-PIN route. The other starts the inherited face liveness check. A result for request 1035
 * with RESULT_OK and data passes the returned face image to the inherited presenter's setPin.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;

@Route(path = "/account/accountPassword")
public class AccountPasswordActivity extends AccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ll_view_grey_mt)
    View mLlViewGreyMt;
    @BindView(R2.id.account_password_modify_ll)
    LinearLayout mAccountPasswordModifyLl;
    @BindView(R2.id.account_password_forget_ll)
    LinearLayout mAccountPasswordForgetLl;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_password;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The title comes from the PIN string, not a password string.
        mToolbarTitleTv.setText(R.string.pin_code);
        mAccountPasswordModifyLl.setOnClickListener(view -> {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/setPin").navigation();
        });
        mAccountPasswordForgetLl.setOnClickListener(view -> openFaceLivenessCheck());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class always sees the result first; only the matching OK result with data
        // reaches setPin.
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the image returned by request 1035 on to the presenter
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1035) {
            presenter.setPin(data.getStringExtra("BESTFACEIMAGE"));
        }
    }
}
