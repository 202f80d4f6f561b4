/*
 * Runs the screen where the user types an email address to add. A non-blank entry enables the next
 * button, and a click asks the inherited email-code presenter to send a code to that address. Once
 * the code is sent, generateEmailCodeSuccess opens "/account/emialVerify" with ACTION 2 and the
 * trimmed address. Each callback here reads the edit text again, so every request uses the address
 * as it stands at that moment.
 */
package com.melnetix.module.account.ui.activity.email;

import android.app.Activity;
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

import rx.functions.Action1;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

import app.common.res.shared.R;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/account/addEmail")
public class AddEmailActivity extends BaseEmailActivity implements EmailContract.EmailView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.add_email_edit)
    AppCompatEditText mAddEmailEdit;
    @BindView(R.id.add_next_btn)
    AppCompatButton mAddNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_addemail;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_email_title);
        // RxTextView.textChanges also emits the current text on subscription, so the button starts
        // disabled while the field is empty. Trimming means a field holding only spaces also keeps
        // it disabled.
        RxTextView.textChanges(mAddEmailEdit)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                com.jakewharton.rxbinding.view.RxView.enabled(mAddNextBtn).call(aBoolean);
            }
        });

        // throttleFirst(2, SECONDS) drops taps that come within two seconds of an accepted one, so
        // a burst of taps sends a single code request. The first request passes a null type.
        com.jakewharton.rxbinding.view.RxView.clicks(mAddNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mGenerateEmailCodePresenter.requestEmailCode(mAddEmailEdit.getText().toString().trim(),null);
                    }
                });
    }

    @Override
    public void generateEmailCodeSuccess() {
        // The base-class handling runs first, and only then does the code navigate away.
        super.generateEmailCodeSuccess();
        // ACTION 2 sends the verify screen down its non-registration branch, so the confirm button
        // calls updateEmail and success posts WalletSession(11, email).
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/emialVerify")
                .withString("TITLE", getString(R.string.user_add_email_address))
                .withString("EMAIL", mAddEmailEdit.getText().toString().trim())
                .withInt("ACTION", 2).navigation();
    }

    @Override
    public void generateEmailCode(String type) {
        // Passes the type given by the base class through unchanged, together with the address
        // currently typed.
        mGenerateEmailCodePresenter.requestEmailCode(mAddEmailEdit.getText().toString().trim(), type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and only request code 1037; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // face capture result
                case 1037:

                    // The captured image string goes to generateFace along with the address
                    // currently typed.
                    String bestFaceImage = data.getStringExtra("BESTFACEIMAGE");
                    mGenerateEmailCodePresenter.generateFace(mAddEmailEdit.getText().toString().trim(), bestFaceImage);

                    break;
            }
        }
    }

    @Override
    public void returnVerifySuccess(boolean pass) {

        // The pass flag is not read, so any call here sends a fresh code request with a null type.
        mGenerateEmailCodePresenter.requestEmailCode(mAddEmailEdit.getText().toString().trim(),null);
    }

    @Override
    public void returnGenerateFace(String image) {
        // Submits the address and the returned image, with null as the middle argument.
        mGenerateEmailCodePresenter.submitEmailCodeSimple(mAddEmailEdit.getText().toString().trim(), null, image);
    }
}
