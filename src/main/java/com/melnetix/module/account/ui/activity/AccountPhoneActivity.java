/*
 * Shows the account's current mobile, received under the PHONE extra, in international format, and
 * starts the change flow from the update button by asking the inherited presenter for an
 * updateMobile order with the current number. When a WalletSession event of type 12 reports a
 * changed number, both the display and the stored number are replaced, so a further update starts
 * from the new one.
 */
package com.melnetix.module.account.ui.activity;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

/**
 * @desc Modify cell phone number
 */

@Route(path = "/account/accountPhone")
public class AccountPhoneActivity extends AccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.accountphone_tv)
    AppCompatTextView mAccountphoneTv;
    @BindView(R2.id.accountphone_status_tv)
    AutofitTextView mAccountphoneStatusTv;
    @BindView(R2.id.update_accountphone_tv)
    AppCompatTextView mUpdateAccountphoneTv;

    /**
     * Raw number as received, unformatted; this is what the update request sends.
     */
    private String phone;
    private PhoneNumberUtil phoneUtil;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_phone;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_mobile_title);

        phone = getIntent().getStringExtra("PHONE");
        try {
            if (phoneUtil == null) {
                phoneUtil = PhoneNumberUtil.createInstance(this);
            }

            // With an empty default region, only numbers written with a leading plus parse;
            // otherwise the catch reports through onError and the number view keeps its layout
            // text.
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, "");
            String formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

            mAccountphoneTv.setText(formatted);
        } catch (NumberParseException e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @OnClick({R2.id.update_accountphone_tv})
    public void onViewClicked() {
        // Sends the raw number, not the formatted text shown.
        presenter.requestOrderForUpdate("updateMobile", phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(WalletSession walletSession) {
        super.onMessageEvent(walletSession);
        if (walletSession.getType() == 12) {
            //Modify the phone number after successful
            if (!TextUtils.isEmpty(walletSession.getLabel())) {

                try {
                    if (phoneUtil == null) {
                        phoneUtil = PhoneNumberUtil.createInstance(this);
                    }

                    // Parses the event label directly, since phone is only replaced after the
                    // display is updated.
                    Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(walletSession.getLabel(), "");
                    String formatted = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

                    mAccountphoneTv.setText(TextUtils.isEmpty(formatted) ? walletSession.getLabel() : formatted);
                } catch (NumberParseException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }

                // Replaced even when parsing fails, so the next update request uses the new number
                // even though the display still shows the old one.
                phone = walletSession.getLabel();
            }
        }
    }

}
