/*
 * Lets the user enter a phone number with a country code and request an SMS code, in either login
 * or registration mode. The full number is the area-code label text followed by the typed digits
 * with spaces removed. It is sent through mGenerateSmsCodePresenter, and on success the screen
 * routes to /account/mobileVerify. The mode comes from the ISLOGINSTATUS extra, can be flipped
 * from the toolbar action, and drives the texts, the terms checkbox default and the extras passed
 * on. Area selection and face capture come back through onActivityResult, which rebinds the number
 * watcher or forwards the captured image.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;
import com.melnetix.module.common.bean.AreaBean;
import app.wallet.AppDataManager;
import app.chain.api.ApiUrls;
import com.melnetix.module.common.utils.AreaUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/account/useRegByMobile")
public class UseRegByMobileActivity extends BaseMobileActivity implements MobileContract
        .View2 {

    /**
     * Request code that onActivityResult matches to recognise the area chooser's result.
     */
    public static final int REQUEST_AREA_CODE = 1021;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.area_code_tv)
    AppCompatTextView mAreaCodeTv;
    @BindView(R2.id.area_code_ll)
    LinearLayout      mAreaCodeLl;
    @BindView(R2.id.area_code_number_tv)
    AppCompatTextView mAreaCodeNumberTv;
    @BindView(R2.id.login_phone_edit)
    AppCompatEditText mLoginPhoneEdit;
    @BindView(R2.id.login_by_email_ll)
    LinearLayout      mLoginByEmailLl;
    @BindView(R2.id.login_next_btn)
    AppCompatButton   mLoginNextBtn;
    @BindView(R2.id.usereg_phone_title_tv)
    AppCompatTextView mUseRegPhoneTitleTv;
    @BindView(R2.id.usereg_phone_desc_tv)
    AppCompatTextView mUseRegPhoneDescTv;
    @BindView(R2.id.usereg_phone_action_tv)
    AppCompatTextView mUseRegPhoneActionTv;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;

    /**
     * True shows the login texts; the value is also forwarded to the email screen and picks the
     * verification screen's title.
     */
    private boolean isLoginMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_usereg_phone;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();

        // A missing extra keeps login mode.
        isLoginMode = getIntent().getBooleanExtra("ISLOGINSTATUS", true);

        mToolbarActionTv.setVisibility(View.VISIBLE);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        // Runs before the checkbox stream below subscribes, so that stream's first value already
        // reflects the mode's checkbox default.
        updateModeTexts();


        // The watcher starts with CN/86 even though the area label is filled from the SIM further
        // down; it is rebound only after the user picks an area.
        mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mLoginPhoneEdit, mLoginNextBtn, "CN", 86);

        // The next button is enabled only while the terms are accepted and a phone number is entered
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges(mLoginPhoneEdit),
                (aBoolean, charSequence) -> {
                    // Example: a checked box with text "  " trims to empty and yields false, so
                    // the button stays disabled.
                    if (aBoolean && !TextUtils.isEmpty(charSequence.toString().trim())) {
                        return true;
                    } else {
                        return false;
                    }
                }).compose(bindLifecycle()).subscribe(aBoolean -> {
            // combineLatest waits for both sources, and RxBinding emits each current value on
            // subscribe, so the button state is set at once and then again on every change.
            RxView.enabled(mLoginNextBtn).call(aBoolean);
        });

        // throttleFirst passes the first tap and drops any further taps for the next two seconds,
        // which avoids duplicate SMS requests; the subscription ends with the activity's
        // lifecycle.
        RxView.clicks(mLoginNextBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Example: a label of "+86" and typed text "138 0000 0000" give
                        // "+8613800000000"; no face image is sent on this path.
                        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim()
                                + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""), null);
                    }
                });

        // The default area comes from the SIM. The label shows the country field for Chinese
        // language and the name field otherwise, and the dialing code is prefixed with '+'.
        selectedArea = AreaUtils.getAreaFromSim(this);
        isCnRegion = AppDataManager.getInstance().getLanguage().isCn();
        mAreaCodeTv.setText(isCnRegion ? selectedArea.getCountry() : selectedArea.getName());
        mAreaCodeNumberTv.setText(String.format("+%s", selectedArea.getArea()));


    }

    private AreaBean selectedArea;
    private boolean  isCnRegion;

    // Switches the screen texts between login and registration mode
    private void updateModeTexts() {
        // Login mode pre-checks the terms box while registration mode clears it, so a new user
        // must tick it before the next button enables.
        if (isLoginMode) {
            mToolbarTitleTv.setText(R.string.login);
            mToolbarActionTv.setText(R.string.sign_in);
            mUseRegPhoneTitleTv.setText(R.string.login_acccount_title);
            mUseRegPhoneDescTv.setText(R.string.login_acccount_with_mobile);
            mUseRegPhoneActionTv.setText(R.string.login_account_switch_mobile);

            mServiceCheckbox.setChecked(true);
        } else {
            mToolbarTitleTv.setText(R.string.sign_in);
            mToolbarActionTv.setText(R.string.login);
            mUseRegPhoneTitleTv.setText(R.string.register_acccount_title);
            mUseRegPhoneDescTv.setText(R.string.register_acccount_with_mobile);
            mUseRegPhoneActionTv.setText(R.string.register_account_switch_mobile);
            mServiceCheckbox.setChecked(false);
        }

    }

    @OnClick({R2.id.area_code_ll, R2.id.toolbar_action_tv, R2.id.login_by_email_ll,
            R2.id.service_tv})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id for the four views bound to this handler.
        int i = view.getId();
        if (i == R.id.area_code_ll) {
            openAreaChooser();

        } else if (i == R.id.toolbar_action_tv) {
            // Only the texts and the checkbox are refreshed; the entered number and the chosen
            // area stay as they are.
            isLoginMode = !isLoginMode;
            updateModeTexts();

        } else if (i == R.id.login_by_email_ll) {
            // The email screen receives the current mode so it opens in the same login or
            // registration state.
            ARouter.getInstance()
                    .build("/account/useRgeByEmail")
                    .withBoolean("ISLOGINSTATUS", isLoginMode)
                    .navigation();

        } else if (i == R.id.service_tv) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();

        }
    }

    /**
     * Opens the area chooser with the current selection and language flag, and waits for its
     * result under REQUEST_AREA_CODE with a slide-up enter animation.
     */
    private void openAreaChooser() {
        ARouter.getInstance()
                .build("/account/chooseArea")
                .withBoolean("ISCN", isCnRegion)
                .withParcelable("AREA", selectedArea)
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out))
                .navigation(this, REQUEST_AREA_CODE);
    }

    @Override
    public void generateSmsCode(String faceImage) {
        // Same number as the next-button path, but this time carrying the face image.
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim()
                + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""), faceImage);


    }


    @Override
    public void generateSmsCodeSuccess() {
        super.generateSmsCodeSuccess();


        // Passes the mode-based title, the full number including the '+' code, and ACTION 0 to the
        // verification screen.
        ARouter.getInstance()
                .build("/account/mobileVerify")
                .withString("TITLE", getString(isLoginMode ? R.string.login : R.string.sign_in))
                .withString("MOBILE", mAreaCodeNumberTv.getText().toString().trim()
                        + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""))
                .withInt("ACTION", 0)
                .navigation();

    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden, and a custom exit animation replaces the default transition,
        // with no enter animation for the screen underneath.
        this.hideKeyboard();
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and both branches need data to be a non-null Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_AREA_CODE) {
                selectedArea = data.getParcelableExtra("AREA");
                mAreaCodeTv.setText(
                        isCnRegion ? selectedArea.getCountry() : selectedArea.getName());
                mAreaCodeNumberTv.setText(String.format("+%s", selectedArea.getArea()));
                // Rebinds the watcher with the chosen area's code and its numeric dialing code;
                // getArea must hold a plain integer string, or parseInt throws
                // NumberFormatException.
                mGenerateSmsCodePresenter.bindPhoneNumberWatcher(mLoginPhoneEdit,
                        mLoginNextBtn,
                        selectedArea.getCode(),
                        Integer.parseInt(selectedArea.getArea()));
            } else if (requestCode == CREATEORDER_REQUESTCODE) {// 拍照的回调
                String faceImage = data.getStringExtra("BESTFACEIMAGE");
                // Reads the captured face image from the BESTFACEIMAGE extra and hands it to
                // generateFace together with the full number.
                mGenerateSmsCodePresenter.generateFace(mAreaCodeNumberTv.getText().toString().trim()
                        + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""), faceImage);
            }
        }
    }

    @Override
    public void returnVerifySuccess(boolean isVerify) {
        // The isVerify flag is not consulted; any call sends the code request again without a face
        // image.
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(mAreaCodeNumberTv.getText().toString().trim()
                + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""), null);

    }

    @Override
    public void returnGenerateFace(String faceImage) {
        // Requests the code through generateSmsCodeSimple, with a null second argument and the
        // returned face image.
        mGenerateSmsCodePresenter.generateSmsCodeSimple(mAreaCodeNumberTv.getText().toString().trim()
                + mLoginPhoneEdit.getText().toString().trim().replace(" ", ""), null, faceImage);

    }
}
