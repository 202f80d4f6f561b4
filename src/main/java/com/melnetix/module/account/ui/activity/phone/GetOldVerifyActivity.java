/*
 * Shows the account's current phone number split into prefix and local part, and starts SMS
 * verification of that number. initViews parses the PHONE extra with libphonenumber to fill the
 * two fields. It also wires the throttled button, which requests a code with the "updateMobile"
 * argument. Every request sends phoneNumber, not the field text. The fields are only read back for
 * the message on the verify screen.
 */
package com.melnetix.module.account.ui.activity.phone;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.phone.base.BaseMobileActivity;
import com.melnetix.module.account.ui.activity.phone.base.MobileContract;

import java.util.concurrent.TimeUnit;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Route(path = "/account/getOldVerifyPath")
public class GetOldVerifyActivity extends BaseMobileActivity implements MobileContract.View2 {

    public static final int REQUEST_AREA_CODE = 1001;
    private String phoneNumber;
    /**
     * Created lazily in initViews and kept for later calls.
     */
    private PhoneNumberUtil phoneNumberUtil;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.area_code_number_tv)
    AppCompatTextView mAreaCodeNumberTv;
    @BindView(R2.id.update_phone_edit)
    AppCompatEditText mUpdatePhoneEdit;
    @BindView(R2.id.update_next_btn)
    AppCompatButton mUpdateNextBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();

        mToolbarTitleTv.setText(R.string.user_mobile_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);

        phoneNumber = getIntent().getStringExtra("PHONE");
        try {
            if (phoneNumberUtil == null) {
                phoneNumberUtil = PhoneNumberUtil.createInstance(this);
            }
            // With an empty region, the number must start with "+" and its country code. Otherwise
            // parse throws, onError shows the message, and the fields stay as laid out.
            Phonenumber.PhoneNumber parse = phoneNumberUtil.parse(phoneNumber, "");
            // INTERNATIONAL output is split at the first whitespace only, e.g. "+86 138 1234 5678"
            // gives "+86" and "138 1234 5678". When there is a single part, nothing is set.
            String[] phoneSplit = phoneNumberUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL).split("\\s+", 2);
            if (phoneSplit.length > 1) {
                mAreaCodeNumberTv.setText(phoneSplit[0]);
                mUpdatePhoneEdit.setText(phoneSplit[1]);
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }

        RxView.clicks(mUpdateNextBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // After the first click in each two-second window, further clicks in that
                        // window are dropped.
                        mGenerateSmsCodePresenter.generateSmsCodeWithTicket(phoneNumber, null, null, "updateMobile");
                    }
                });
    }

    @Override
    public void returnVerifySuccess(boolean isSuccess) {

    }

    @Override
    public void returnGenerateFace(String image) {

    }

    @Override
    public void generateSmsCodeSuccess() {
        super.generateSmsCodeSuccess();
        ARouter.getInstance().build("/account/mobileVerify")
                .withString("TITLE", getString(R.string.user_update_mobile_number))
                .withString("MOBILE", phoneNumber)
                .withInt("ACTION", 3)
                .withString("ORDERNO", TextUtils.isEmpty(getIntent().getStringExtra("ORDERNO")) ? "" : getIntent().getStringExtra("ORDERNO"))
                .withString("ACTION_TITLE", getString(R.string.original_phone_number_verification))
                .withString("ACTION_DESCRIBE", String.format(getString(R.string.enter_the_verification_code_sent_to),
                        mAreaCodeNumberTv.getText().toString().trim() + mUpdatePhoneEdit.getText().toString().trim().replace(" ", "")))
                .navigation();
    }

    @Override
    public void generateSmsCode(String acceptLanguage) {
        // Resends the code to the stored number with the given language.
        mGenerateSmsCodePresenter.sendSmsCodeByPhone(phoneNumber, acceptLanguage);
    }
}
