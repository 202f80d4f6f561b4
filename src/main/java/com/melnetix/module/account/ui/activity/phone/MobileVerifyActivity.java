/*
 * Confirms a phone number with the six-digit code sent to it, then acts on the ACTION extra: 0
 * registers the user, and any other value asks the order presenter to update the mobile. initViews
 * reads MOBILE, ACTION and the title extras, wires the code field and the confirm, resend and
 * voice links, and starts the resend countdown at once without requesting a code itself. Code
 * requests go through the inherited mGenerateSmsCodePresenter, and its callbacks land back in the
 * methods here. Face capture results arrive in onActivityResult and go to the same presenter.
 * Outcomes are reported by posting WalletSession events on the default EventBus.
 */
package com.melnetix.module.account.ui.activity.phone;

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

import app.shared.modules.account.R;
import app.shared.modules.account.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.RegisterContract;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.common.widgets.session.WalletSession;

import rx.Observable;
import rx.Observer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@Route(path = "/account/mobileVerify")
public class MobileVerifyActivity extends BaseMobileActivity implements RegisterContract.View2, MobileContract.View2, MobileVerifyContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.phonecode_edit)
    AppCompatEditText mPhonecodeEdit;
    @BindView(R2.id.confirm_btn)
    AppCompatButton mConfirmBtn;
    @BindView(R2.id.resend_code_warming_tv)
    AppCompatTextView mResendCodeWarmingTv;
    @BindView(R2.id.action_title_tv)
    AppCompatTextView mActionTitleTv;
    @BindView(R2.id.action_describe_tv)
    AppCompatTextView mActionDescribeTv;
    @BindView(R2.id.resend_code_tv)
    AppCompatTextView mResendCodeTv;
    @BindView(R2.id.voice_code_tv)
    AppCompatTextView mVoiceTv;
    @BindView(R2.id.resend_code_warming_or_tv)
    AppCompatTextView mOrTv;

    /**
     * Registers the user when ACTION is 0 and after returnVerifySuccess(true); it is attached in
     * initInjector and detached in onDestroy.
     */
    @Inject
    com.melnetix.module.account.ui.activity.RegisterPresenter<RegisterContract.View2> verifyPresenter;
    /**
     * Sends the updateMobile request for every ACTION other than 0.
     */
    @Inject
    MobileVerifyPresenter<MobileVerifyContract.View2> orderPresenter;

    /**
     * Number the code was sent to, taken from the MOBILE extra and reused for every resend, voice
     * code, face check, registration and update; UpdateMobileActivity passes it as the +prefix
     * label followed by the digits, e.g. +8613800000000.
     */
    private String mobile;
    /**
     * ACTION extra, 0 (register) when absent; 3 also adds the empty ORDERNO fallback and the jump
     * to the update-mobile screen in verifyOldMobile.
     */
    private int action;

    private PhoneNumberUtil phoneUtil;
    /**
     * Country calling code parsed from mobile; it stays 0 when parsing fails, and then the voice
     * code option is never shown.
     */
    private int countryCode;

    /**
     * Requests an SMS code with the supplied nvcVal, whereas the resend link passes null.
     */
    @Override
    public void generateSmsCode(String nvcVal) {
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mobile, nvcVal);
    }

    /**
     * With take(61) and map 60 - time, the warning label counts 60, 59, … 0, one step per second
     * with the first tick at once, and then onCompleted shows the resend link again; bindLifecycle
     * ties the timer to the activity.
     */
    @Override
    public void generateSmsCodeSuccess() {
        super.generateSmsCodeSuccess();
        // 60-second countdown before the code can be requested again
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map((time) -> 60 - time)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .doOnSubscribe(() -> {
                    // The resend, or and voice views stay hidden for the whole countdown so no
                    // second request can start during it.
                    mResendCodeTv.setVisibility(View.GONE);
                    mOrTv.setVisibility(View.GONE);
                    mVoiceTv.setVisibility(View.GONE);
                }).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                // the voice code option is only offered for +86 numbers
                if (countryCode == 86) {
                    mOrTv.setVisibility(View.VISIBLE);
                    mVoiceTv.setVisibility(View.VISIBLE);
                }
                mResendCodeTv.setVisibility(View.VISIBLE);
                mResendCodeWarmingTv.setText(R.string.verify_code_unreceived);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long time) {
                // Each tick writes the remaining seconds into the warning text; a tick of 42
                // formats the timeout string with 42.
                if (countryCode == 86) {
                    mOrTv.setVisibility(View.GONE);
                    mVoiceTv.setVisibility(View.GONE);
                }
                mResendCodeWarmingTv.setText(String.format(getString(R.string.verify_code_send_again_timeout), time));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_phoneverify;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The presenters must be injected before attachView is called on them, or the fields would
     * still be null; super.initInjector runs last.
     */
    @Override
    public void initInjector() {
        getAccountActivityComponent().injectMobileVerifyActivity(this);
        verifyPresenter.attachView(this);
        orderPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        super.initViews();
        String title = getIntent().getStringExtra("TITLE");
        mobile = getIntent().getStringExtra("MOBILE");
        action = getIntent().getIntExtra("ACTION", 0);
        String actionTitle = getIntent().getStringExtra("ACTION_TITLE");
        // The layout's own action title and description are kept unless the caller supplies
        // non-empty text.
        if (!TextUtils.isEmpty(actionTitle)) {
            mActionTitleTv.setText(actionTitle);
        }
        String describe = getIntent().getStringExtra("ACTION_DESCRIBE");
        if (!TextUtils.isEmpty(describe)) {
            mActionDescribeTv.setText(describe);
        }
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        mToolbarTitleTv.setText(title);
        // Confirm is enabled only when the trimmed input is exactly 6 characters: " 123456 "
        // enables it, while "12345" or "1234567" disables it.
        RxTextView.textChanges(mPhonecodeEdit).map((input) -> input.toString().trim().length() == 6)
                .compose(bindLifecycle())
                .subscribe((enabled) -> RxView.enabled(mConfirmBtn).call(enabled));
        // throttleFirst passes the first tap and drops any others in the next 2 seconds, so a
        // double tap sends one request.
        RxView.clicks(mConfirmBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
                    hideKeyboard();
                    if (action == 0) {
                        String deviceName = Build.BRAND + " " + Build.MODEL;
                        // The code is trimmed and upper-cased, and the device name is the brand
                        // and model joined by one space.
                        verifyPresenter.register(mobile, mPhonecodeEdit.getText().toString().trim().toUpperCase(), deviceName);
                    } else if (action == 3) {
                        // With action 3 and no ORDERNO, "" is sent in its place.
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("ORDERNO"))) {
                            orderPresenter.updateMobile(mobile, mPhonecodeEdit.getText().toString().trim().toUpperCase(), getIntent().getStringExtra("ORDERNO"));
                        } else {
                            orderPresenter.updateMobile(mobile, mPhonecodeEdit.getText().toString().trim().toUpperCase(), "");
                        }
                    } else {
                        // Any action other than 0 and 3, such as 1 from UpdateMobileActivity,
                        // sends ORDERNO exactly as received.
                        orderPresenter.updateMobile(mobile, mPhonecodeEdit.getText().toString().trim().toUpperCase(), getIntent().getStringExtra("ORDERNO"));
                    }
                });

        RxView.clicks(mResendCodeTv)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
                    // Asks for a new SMS code with a null nvcVal.
                    mGenerateSmsCodePresenter.sendSmsCodeByPhone(mobile, null);
                });

        RxView.clicks(mVoiceTv).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((click) -> {
                    // The voice link calls generateSmsCodeByPhone instead of sendSmsCodeByPhone,
                    // and it is made visible only for country code 86.
                    mGenerateSmsCodePresenter.generateSmsCodeByPhone(mobile, null);
                });

        // Starts the countdown straight away; this screen sends no code on startup.
        generateSmsCodeSuccess();
        phoneUtil = PhoneNumberUtil.createInstance(this);
        try {
            // No default region is given, so the country code has to come from a leading + in
            // mobile, e.g. +86… gives 86; a NumberParseException leaves countryCode unchanged.
            countryCode = phoneUtil.parse(mobile, "").getCountryCode();
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Second step of the face check: the session id returned after generateFace is used to request
     * the code through generateSmsCodeSimple.
     */
    @Override
    public void returnGenerateFace(String returnSessionId) {
        mGenerateSmsCodePresenter.generateSmsCodeSimple(mobile, null, returnSessionId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Face capture returns under CREATEORDER_REQUESTCODE, with the session id in BESTFACEIMAGE.
        if (resultCode == Activity.RESULT_OK && requestCode == CREATEORDER_REQUESTCODE) {
            // Only the BESTFACEIMAGE extra is read, and it goes to generateFace together with
            // mobile.
            String sessionId = data.getStringExtra("BESTFACEIMAGE");
            mGenerateSmsCodePresenter.generateFace(mobile, sessionId);
        }
    }

    /**
     * Detaches both presenters attached in initInjector before the base class tears down.
     */
    @Override
    public void onDestroy() {
        verifyPresenter.detachView();
        orderPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Reports a finished registration by posting WalletSession code 9; this screen stays open.
     */
    @Override
    public void userRegSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(9));
    }

    /**
     * Registers only when verification succeeded, using the code now in the field; false does
     * nothing.
     */
    @Override
    public void returnVerifySuccess(boolean isSuccess) {
        if (isSuccess) {
            String deviceName = Build.BRAND + " " + Build.MODEL;
            verifyPresenter.register(mobile, mPhonecodeEdit.getText().toString().trim().toUpperCase(), deviceName);
        }
    }

    /**
     * Posts WalletSession 12 with the new mobile, the same event verifyOldMobile posts for actions
     * other than 3.
     */
    @Override
    public void updateMobileSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(12, mobile));
    }

    /**
     * For action 3, opens the update-mobile screen with ACTION 3 and ORDERNO (an empty string if
     * missing) instead of posting the event.
     */
    @Override
    public void verifyOldMobile() {
        if (action == 3) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/account/updateMobile")
                    .withInt("ACTION", 3)
                    .withString("ORDERNO", TextUtils.isEmpty(getIntent().getStringExtra("ORDERNO")) ? "" : getIntent().getStringExtra("ORDERNO"))
                    .navigation();
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(12, mobile));
        }
    }

    /**
     * Posts WalletSession 47 with the returned code and closes the screen; no other callback here
     * calls finish.
     */
    @Override
    public void returnWithdrawSuccess(String code) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(47, code));
        finish();
    }

}
