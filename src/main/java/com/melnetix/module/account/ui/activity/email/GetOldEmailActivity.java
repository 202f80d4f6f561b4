/*
 * Runs the screen that shows the current email from the EMAIL extra and begins the change-email
 * flow. A click asks the presenter to send a code for that address with the "updateEmail"
 * argument. After the send succeeds, it opens the verify screen with ACTION 3, the incoming
 * ORDERNO, and title and description text naming the address. A correct code there then continues
 * to "/account/updateEmail". Face-capture and verification callbacks request codes for the same
 * displayed address.
 */
package com.melnetix.module.account.ui.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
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

@Route(path = "/account/getOldEmailActivity")
public class GetOldEmailActivity extends BaseEmailActivity implements EmailContract.EmailView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Declared as a text view, not an edit text; its text comes from the EMAIL extra.
     */
    @BindView(R.id.update_email_edit)
    AppCompatTextView mUpdateEmailEdit;
    @BindView(R.id.update_next_btn)
    AppCompatButton mUpdateNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_verification;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_email_title);

        String email = getIntent().getStringExtra("EMAIL");
        // A null or empty EMAIL leaves the text the layout gives, and the button state follows
        // that text.
        if (!TextUtils.isEmpty(email)){
            mUpdateEmailEdit.setText(email);
        }

        // textChanges emits the current text at subscription, so a preset EMAIL enables the button
        // at once.
        RxTextView.textChanges(mUpdateEmailEdit)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence.toString().trim());
                    }
                }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                com.jakewharton.rxbinding.view.RxView.enabled(mUpdateNextBtn).call(aBoolean);
            }
        });

        // Taps within two seconds of an accepted one are dropped, so a burst sends a single
        // request.
        com.jakewharton.rxbinding.view.RxView.clicks(mUpdateNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes the displayed address and the literal "updateEmail", with null
                        // for the other four arguments.
                        mGenerateEmailCodePresenter.submitEmailCode(mUpdateEmailEdit.getText().toString().trim(),null,null,"updateEmail",null,null);
                    }
                });
    }

    @Override
    public void generateEmailCodeSuccess() {
        super.generateEmailCodeSuccess();
        // ACTION 3 makes the verify screen call updateEmail and, on success, navigate to
        // "/account/updateEmail" instead of posting an event.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/emialVerify")
                .withString("TITLE", getString(R.string.user_update_email_address))
                .withString("EMAIL", mUpdateEmailEdit.getText().toString().trim())
                .withInt("ACTION", 3)
                .withString("ORDERNO",TextUtils.isEmpty(getIntent().getStringExtra("ORDERNO")) ? "" : getIntent().getStringExtra("ORDERNO"))
                .withString("ACTION_TITLE",getString(R.string.original_email_verification))
                .withString("ACTION_DESCRIBE",String.format(getString(R.string.enter_the_verification_code_sent_to),mUpdateEmailEdit.getText().toString().trim()))
                .navigation();
    }

    @Override
    public void generateEmailCode(String type) {
        // The given type goes through unchanged with the displayed address.
        mGenerateEmailCodePresenter.requestEmailCode(mUpdateEmailEdit.getText().toString().trim(), type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1037 is handled.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // face capture result
                case 1037:

                    String bestFaceImage = data.getStringExtra("BESTFACEIMAGE");
                    // Sends the captured image together with the displayed address.
                    mGenerateEmailCodePresenter.generateFace(mUpdateEmailEdit.getText().toString().trim(), bestFaceImage);

                    break;
            }
        }
    }

    @Override
    public void returnVerifySuccess(boolean pass) {

        // The pass flag is not read; any call sends a new code request with a null type.
        mGenerateEmailCodePresenter.requestEmailCode(mUpdateEmailEdit.getText().toString().trim(),null);
    }

    @Override
    public void returnGenerateFace(String image) {
        // Submits the displayed address and the image, with null in the middle argument.
        mGenerateEmailCodePresenter.submitEmailCodeSimple(mUpdateEmailEdit.getText().toString().trim(), null, image);
    }
}
