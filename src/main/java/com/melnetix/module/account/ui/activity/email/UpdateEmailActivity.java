/*
 * Lets the user enter a new email address and starts the code-based change flow for it. Next is
 * enabled only while the trimmed input is non-empty. A throttled tap asks the presenter for an
 * email code without a captcha, and generateEmailCode repeats the request with one. A successful
 * request opens the verification route with ACTION 1 and the incoming ORDERNO. A face-capture
 * result is sent to generateFace, and the face token handed to returnGenerateFace is submitted
 * together with the same trimmed address.
 */
package com.melnetix.module.account.ui.activity.email;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.email.base.BaseEmailActivity;
import com.melnetix.module.account.ui.activity.email.base.EmailContract;

import app.account.R;
import app.account.R2;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered with ARouter under this path, so other screens open it by path string rather than by
 * class.
 */
@Route(path = "/account/updateEmail")
public class UpdateEmailActivity extends BaseEmailActivity implements EmailContract.EmailView {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.update_email_edit)
    AppCompatEditText mUpdateEmailEdit;
    @BindView(R2.id.update_next_btn)
    AppCompatButton   mUpdateNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_updateemail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_email_title);
        // Whitespace-only input counts as empty here, so typing only spaces keeps Next disabled.
        RxTextView.textChanges(mUpdateEmailEdit)
                .map((CharSequence s) -> !TextUtils.isEmpty(s.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(enabled -> com.jakewharton.rxbinding.view.RxView.enabled(mUpdateNextBtn).call(enabled));
        // throttleFirst passes the first tap and drops further taps for 2 seconds. For example,
        // taps at 0 s, 1 s and 2.5 s send two requests. The first request carries a null captcha.
        com.jakewharton.rxbinding.view.RxView.clicks(mUpdateNextBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Void v) -> mGenerateEmailCodePresenter.requestEmailCode(mUpdateEmailEdit.getText().toString().trim(), null));

    }


    @Override
    public void generateEmailCode(String captcha) {
        // Repeats the code request for the same trimmed address, this time with the captcha the
        // user supplied.
        mGenerateEmailCodePresenter.requestEmailCode(mUpdateEmailEdit.getText().toString().trim(), captcha);
    }

    @Override
    public void generateEmailCodeSuccess() {
        super.generateEmailCodeSuccess();
        // Uses ACTION 1, where the email sign-in screen uses 0, and forwards the ORDERNO extra
        // this screen was started with. The address is read again from the field.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/account/emialVerify")
                .withString("TITLE", getString(R.string.user_update_email_address))
                .withString("EMAIL", mUpdateEmailEdit.getText().toString().trim())
                .withInt("ACTION", 1)
                .withString("ORDERNO",getIntent().getStringExtra("ORDERNO"))
                .navigation();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CREATEORDER_REQUESTCODE is acted on; every other result is
        // ignored.
        if (resultCode == RESULT_OK) {
            if (CREATEORDER_REQUESTCODE == requestCode) {//头像采集成功
                String bestFaceImg = data.getStringExtra("BESTFACEIMAGE");
                // Sends the captured face image along with the trimmed address; the token that
                // comes back through returnGenerateFace is submitted with that same address.
                mGenerateEmailCodePresenter.generateFace(mUpdateEmailEdit.getText().toString().trim(), bestFaceImg);
            }
        }
    }

    @Override
    public void returnGenerateFace(String faceToken) {
        // Submits with a null code and the face token, keyed by the address currently in the
        // field.
        mGenerateEmailCodePresenter.submitEmailCodeSimple(mUpdateEmailEdit.getText().toString().trim(), null, faceToken);
    }

    @Override
    public void returnVerifySuccess(boolean success) {
        // The success flag is not consulted; any call re-requests the code without a captcha.
        mGenerateEmailCodePresenter.requestEmailCode(mUpdateEmailEdit.getText().toString().trim(), null);
    }
}
