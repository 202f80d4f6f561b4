/*
 * An email entry screen that switches between login and registration. isLoginMode is seeded from
 * the ISLOGINSTATUS extra and flipped by the toolbar action. It chooses the screen texts, the
 * default state of the terms checkbox, the title passed on, and the mode given to the phone
 * screen. Next needs a non-empty trimmed address and, through a combined stream, a checked terms
 * box. A throttled tap requests an email code, and a successful request opens the verification
 * route with ACTION 0. A face-capture result goes to generateFace, and the resulting token is
 * submitted with the address.
 */
package com.melnetix.module.account.ui.activity.email;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.email.base.BaseEmailActivity;
import com.melnetix.module.account.ui.activity.email.base.EmailContract;

import app.account.R;
import app.account.R2;
import app.chain.api.ApiUrls;
import rx.Observable;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * email login/register
 */
@Route(path = "/account/useRgeByEmail")
public class UseRgeByEmailActivity extends BaseEmailActivity implements EmailContract.EmailView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView     mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView     mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar               mToolbar;
    @BindView(R2.id.login_email_edit)
    AppCompatEditText     mUseRegEmailEdit;
    @BindView(R2.id.login_next_btn)
    AppCompatButton       mUseRegNextBtn;
    @BindView(R2.id.login_by_phone_ll)
    LinearLayout          mLoginByPhoneLl;
    @BindView(R2.id.usereg_title_tv)
    AppCompatTextView     mUseregTitleTv;
    @BindView(R2.id.usereg_desc_tv)
    AppCompatTextView     mUseregDescTv;
    @BindView(R2.id.usereg_action_tv)
    AppCompatTextView     mUseregActionTv;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox     mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView     mServiceTv;


    /**
     * True only until initViews reads the extra. After that, the toolbar action,
     * generateEmailCodeSuccess and openMobileRegister all read the current value.
     */
    private boolean isLoginMode = true;


    @Override
    public int getLayoutId() {
        return R.layout.account_activity_usereg_email;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        // A missing ISLOGINSTATUS extra means login mode.
        isLoginMode = getIntent().getBooleanExtra("ISLOGINSTATUS", true);
        // This title is replaced straight away by refreshLoginModeViews, which sets it per mode.
        mToolbarTitleTv.setText(R.string.login);
        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        refreshLoginModeViews();
        // This subscription and the combined one below both set the enabled state of the same Next
        // button. The combined rule also requires the checkbox to be checked.
        RxTextView.textChanges(mUseRegEmailEdit)
                .map((CharSequence s) -> !TextUtils.isEmpty(s.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(enabled -> com.jakewharton.rxbinding.view.RxView.enabled(mUseRegNextBtn).call(enabled));
        // combineLatest emits once both sources have produced a value, then again whenever either
        // changes, using the latest of each. For example, checked with "a@b" gives true, and
        // unchecking then gives false.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mUseRegEmailEdit),
                (b, s) -> {
                    return b && !TextUtils.isEmpty(s.toString().trim());
                })
                .compose(bindLifecycle())
                .subscribe(b -> com.jakewharton.rxbinding.view.RxView.enabled(mUseRegNextBtn).call(b));

        // The first tap passes and further taps within 2 seconds are dropped. The first request
        // carries a null captcha.
        com.jakewharton.rxbinding.view.RxView.clicks(mUseRegNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Void v) -> mGenerateEmailCodePresenter.requestEmailCode(mUseRegEmailEdit.getText().toString().trim(), null));

    }

    /**
     * Changes only the texts and the checkbox; the address field keeps its content. Register mode
     * unchecks the terms box, so Next stays disabled until the user checks it. Login mode checks
     * it in advance.
     */
    private void refreshLoginModeViews() {
        if (isLoginMode) {//账号登陆
            mToolbarTitleTv.setText(R.string.login);
            mToolbarActionTv.setText(R.string.sign_in);
            mUseregTitleTv.setText(R.string.login_acccount_title);
            mUseregDescTv.setText(R.string.login_acccount_with_email);
            mUseregActionTv.setText(R.string.login_account_switch_email);
            mServiceCheckbox.setChecked(true);
        } else {//注册
            mToolbarTitleTv.setText(R.string.sign_in);
            mToolbarActionTv.setText(R.string.login);
            mUseregTitleTv.setText(R.string.register_acccount_title);
            mUseregDescTv.setText(R.string.register_acccount_with_email);
            mUseregActionTv.setText(R.string.register_account_switch_email);
            mServiceCheckbox.setChecked(false);
        }
    }


    /**
     * The keyboard is hidden and the slide-out exit animation is set right after super.finish(),
     * so every close of this screen uses that animation.
     */
    @Override
    public void finish() {
        super.finish();
        hideKeyboard();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public void generateEmailCode(String captcha) {
        // Repeats the code request for the same trimmed address, this time with the user's
        // captcha.
        mGenerateEmailCodePresenter.requestEmailCode(mUseRegEmailEdit.getText().toString().trim(), captcha);
    }

    @Override
    public void generateEmailCodeSuccess() {
        super.generateEmailCodeSuccess();
        // The title follows the mode at the moment the request succeeds. ACTION 0 separates this
        // flow from the update screen's ACTION 1, and no ORDERNO is passed.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/emialVerify")
                .withString("TITLE", getString(isLoginMode ? R.string.login : R.string.sign_in))
                .withString("EMAIL", mUseRegEmailEdit.getText().toString().trim())
                .withInt("ACTION", 0)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful face-capture result is acted on.
            if (CREATEORDER_REQUESTCODE == requestCode) {//头像采集成功
                String bestFaceImg = data.getStringExtra("BESTFACEIMAGE");
                // The face image is sent with the trimmed address currently in the field.
                mGenerateEmailCodePresenter.generateFace(mUseRegEmailEdit.getText().toString().trim(), bestFaceImg);
            }
        }
    }

    @Override
    public void returnGenerateFace(String faceToken) {
        // Submits with a null code and the face token, keyed by the current address.
        mGenerateEmailCodePresenter.submitEmailCodeSimple(mUseRegEmailEdit.getText().toString().trim(), null, faceToken);
    }

    @Override
    public void returnVerifySuccess(boolean success) {
        // The success flag is ignored; any call re-requests the code without a captcha.
        mGenerateEmailCodePresenter.requestEmailCode(mUseRegEmailEdit.getText().toString().trim(), null);
    }

    @OnClick({R2.id.toolbar_action_tv, R2.id.login_by_phone_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        // Each branch matches one of the three ids bound in @OnClick; any other id does nothing.
        int id = view.getId();
        if (id == R.id.toolbar_action_tv) {
            // Flipping the mode re-applies the checkbox default, which through the combined stream
            // also resets whether Next is enabled.
            isLoginMode = !isLoginMode;
            refreshLoginModeViews();
        } else if (id == R.id.login_by_phone_ll) {
            openMobileRegister();
        } else if (id == R.id.service_tv) {
            // Opens the /main/webviewClient route with the privacy policy address as its URL
            // extra.
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }

    private void openMobileRegister() {
        // Passes the current mode on, so the phone screen starts in login or registration to
        // match.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/useRegByMobile")
                .withBoolean("ISLOGINSTATUS", isLoginMode)
                .navigation();
    }
}
