/*
 * Runs the screen where the user enters the emailed code for the address in the EMAIL extra. The
 * TITLE, ACTION_TITLE and ACTION_DESCRIBE extras set the visible text, and ACTION selects the
 * flow. A trimmed six-character code enables confirm. ACTION 0 registers through
 * emailVerifyPresenter; any other ACTION updates the email through orderPresenter with ORDERNO.
 * Results leave as EventBus WalletSession posts, or for ACTION 3 as navigation to
 * "/account/updateEmail". A 60-second countdown hides the resend link; it starts when the screen
 * opens and restarts after each successful send.
 */
package com.melnetix.module.account.ui.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.RegisterContract;
import com.melnetix.module.account.ui.activity.RegisterPresenter;
import com.melnetix.module.account.ui.activity.email.base.BaseEmailActivity;
import com.melnetix.module.account.ui.activity.email.base.EmailContract;
import com.melnetix.module.common.widgets.session.WalletSession;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.common.res.shared.R;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/account/emialVerify")
public class EmailVerifyActivity extends BaseEmailActivity implements RegisterContract.View2, EmailContract.EmailView, UpdateEmailContract.View2 {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.emailcode_edit)
    AppCompatEditText mRegisterEmailCodeEdit;
    @BindView(R.id.confirm_btn)
    AppCompatButton mRegisterConfirmBtn;
    @BindView(R.id.resend_code_warming_tv)
    AppCompatTextView mResendCodeWarmingTv;
    @BindView(R.id.action_title_tv)
    AppCompatTextView mActionTitleTv;

    /**
     * Handles the update-email path, used for every ACTION other than 0, and receives the
     * withdraw-success callback.
     */
    @Inject
    UpdateEmailPresenter<UpdateEmailContract.View2> orderPresenter;

    /**
     * Handles registration, used only when ACTION is 0.
     */
    @Inject
    RegisterPresenter<RegisterContract.View2> emailVerifyPresenter;
    @BindView(R.id.resend_code_tv)
    AppCompatTextView mResendCodeTv;
    @BindView(R.id.email_update_verify_tv)
    AppCompatTextView mEmailUpdateTv;

    /**
     * Holds the EMAIL extra; every code request, registration and update on this screen uses it.
     */
    private String email;
    /**
     * Selects the flow: 0 is registration, 1 changes the hint text, 3 continues to the
     * update-email screen on success.
     */
    private int actionType;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_emailverify;
    }

    @Override
    public void initInjector() {
        // Field injection has to happen before attachView, because the @Inject fields are null
        // until the component fills them.
        getAccountActivityComponent().injectEmailVerifyActivity(this);
        emailVerifyPresenter.attachView(this);
        orderPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        String title = getIntent().getStringExtra("TITLE");
        email = getIntent().getStringExtra("EMAIL");
        // A missing ACTION extra defaults to 0, which means registration.
        actionType = getIntent().getIntExtra("ACTION",0);
        String actionTitle = getIntent().getStringExtra("ACTION_TITLE");
        if (!TextUtils.isEmpty(actionTitle)){
            mActionTitleTv.setText(actionTitle);
        }
        mToolbar.setNavigationIcon(R.mipmap.ic_close_white);
        mToolbarTitleTv.setText(title);
        // ACTION_DESCRIBE is applied after this line, so a non-empty description replaces the
        // ACTION 1 hint.
        if (actionType == 1){
            mEmailUpdateTv.setText(R.string.email_update_new_hint);
        }

        String actionDescribe = getIntent().getStringExtra("ACTION_DESCRIBE");
        if (!TextUtils.isEmpty(actionDescribe)){
            mEmailUpdateTv.setText(actionDescribe);
        }

        RxTextView.textChanges(mRegisterEmailCodeEdit)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        // The button is enabled only when the trimmed code has exactly 6
                        // characters. For example, " 12ab3 " trims to 5 and leaves it disabled.
                        return charSequence.toString().trim().length() == 6;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        com.jakewharton.rxbinding.view.RxView.enabled(mRegisterConfirmBtn).call(aBoolean);
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mRegisterConfirmBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // The code is uppercased before sending, so "ab12cd" goes out as "AB12CD".
                        if (actionType == 0){
                            // The device label is the brand and model joined by one space.
                            String model = Build.BRAND + " " + Build.MODEL;
                            emailVerifyPresenter.register(email, mRegisterEmailCodeEdit.getText().toString().trim().toUpperCase(), model);

                        }else{
                            // ORDERNO is read raw here, so it is null when the extra is absent.
                            orderPresenter.updateEmail(email,mRegisterEmailCodeEdit.getText().toString().trim().toUpperCase(),getIntent().getStringExtra("ORDERNO"));
                        }
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mResendCodeTv).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Resends to the stored address with a null type; if it succeeds,
                        // generateEmailCodeSuccess restarts the countdown.
                        mGenerateEmailCodePresenter.requestEmailCode(email,null);
                    }
                });

        // The countdown starts as soon as the screen opens, the same way a successful send starts
        // it.
        generateEmailCodeSuccess();
    }

    @Override
    public void generateEmailCodeSuccess() {
        super.generateEmailCodeSuccess();
        // 60 second resend countdown
        Observable.interval(0,1, TimeUnit.SECONDS)
                .take(61)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 60 - aLong;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The resend link stays hidden while the countdown is running.
                        mResendCodeTv.setVisibility(View.GONE);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                        // When the countdown ends, the link is shown and the countdown text is
                        // replaced by the "code not received" message.
                        mResendCodeTv.setVisibility(View.VISIBLE);
                        mResendCodeWarmingTv.setText(R.string.verify_code_unreceived);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The format string takes the seconds left, from 60 down to 0.
                        mResendCodeWarmingTv.setText(String.format(getString(R.string.verify_code_send_again_timeout),aLong));

                    }
                });
    }

    @Override
    public void generateEmailCode(String type) {
        // The type goes through unchanged, paired with the stored address.
        mGenerateEmailCodePresenter.requestEmailCode(email,type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1037 is handled; data is read from the returned intent.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                // face capture result
                case 1037:

                    String bestFaceImage = data.getStringExtra("BESTFACEIMAGE");
                    // Sends the captured image with the stored address, not with the typed code.
                    mGenerateEmailCodePresenter.generateFace(email, bestFaceImage);

                    break;
            }
        }
    }

    @Override
    public void returnVerifySuccess(boolean pass) {

    }

    @Override
    public void returnGenerateFace(String image) {
        // Submits the stored address and the image, with null in the middle argument.
        mGenerateEmailCodePresenter.submitEmailCodeSimple(email, null, image);
    }

    @Override
    public void userRegSuccess() {
        // Registration success is announced as WalletSession code 9 on the default EventBus.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(9));
    }

    @Override
    public void updateEmailSuccess() {
        // ACTION 3 comes from the old-address check and goes on to "/account/updateEmail", with
        // ORDERNO turned into "" when it is missing. Every other action posts WalletSession(11,
        // email).
        if (actionType == 3){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/updateEmail").withInt("ACTION",3).withString("ORDERNO",TextUtils.isEmpty(getIntent().getStringExtra("ORDERNO")) ? "" : getIntent().getStringExtra("ORDERNO")).navigation();
        }else{
            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(11,email));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition: no enter animation for the screen beneath, and
        // this one slides out.
        overridePendingTransition(0,R.anim.anim_slide_out_from_top);
    }

    @Override
    public void returnWithdrawSuccess(String message) {
        // Posts WalletSession code 47 with the message, then closes the screen.
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(47,message));
        finish();
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy, so they drop their reference to
        // this view first.
        emailVerifyPresenter.detachView();
        orderPresenter.detachView();
        super.onDestroy();
    }
}
