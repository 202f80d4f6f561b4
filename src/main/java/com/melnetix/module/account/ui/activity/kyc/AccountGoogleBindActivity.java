/*
 * Runs the screen reached when the user's Google verification is already on. Its single row starts
 * the inherited face liveness check. A result for request 1035 with RESULT_OK and data passes the
 * returned face image to the inherited presenter's unbindGoogle. The screen stays open until a
 * WalletSession event of type 56 arrives on the main thread and then finishes.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.widgets.session.WalletSession;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.view.RxView;

/**
 * Reached from AccountSettingActivity's Google row when isGoogleAuthStatus is true.
 */
@Route(path = "/account/accountGoogleBindPath")
public class AccountGoogleBindActivity extends AccountActivity {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.account_google_bind_ll)
    LinearLayout mAccountGoogleBindLl;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_google_bind;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Shares the title string with AccountGoogleActivity.
        mToolbarTitleTv.setText(R.string.account_google_verify);
        // Tapping the row calls openFaceLivenessCheck.
        RxView.clicks(mAccountGoogleBindLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openFaceLivenessCheck());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets the result first; results with other codes, a cancel or no data are
        // left to it alone.
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the image returned by request 1035 on to the presenter
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 1035) {
            presenter.unbindGoogle(data.getStringExtra("BESTFACEIMAGE"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(WalletSession event) {
        // The base handler runs for every event; only type 56 also closes this screen.
        super.onMessageEvent(event);
        if (event.getType() == 56) {
            finish();
        }
    }
}
