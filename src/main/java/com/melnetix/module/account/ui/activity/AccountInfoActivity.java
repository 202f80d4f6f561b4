/*
 * Shows the signed-in user's profile (avatar, email, phone, KYC name and document, copyable public
 * key) and sends taps to the email, phone, logout and avatar-picker flows. initInjector must run
 * first so presenter2 is injected and attached; initViews then fills the screen from
 * presenter.getUserData2() through refreshUserInfo. Changes made on other screens arrive as
 * WalletSession events on the main thread, which either patch one field or reload everything. A
 * picked avatar goes through onActivityResult to presenter2 and comes back in
 * returnUploadHeadImgSuccess, while the email and phone fields hold the raw values that later taps
 * pass to the edit screens.
 */
package com.melnetix.module.account.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.widgets.album.AlbumHelper;
import com.melnetix.module.common.widgets.imageview.CircleImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

/**
 * @desc Personal Information
 */

@Route(path = "/account/accountInfo")
public class AccountInfoActivity extends AccountActivity implements AccountInfoContract.View2 {

    /**
     * Request code that links the album picker's result in onActivityResult back to the avatar
     * upload; any other request code is ignored there.
     */
    private static final int PORTRAIT_REQUEST_CODE = 2000;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.email_tv)
    AutofitTextView mEmailTv;
    @BindView(R2.id.email_item_ll)
    LinearLayout mEmailItemLl;
    @BindView(R2.id.phonenumber_tv)
    AutofitTextView mPhonenumberTv;
    @BindView(R2.id.phone_item_ll)
    LinearLayout mPhoneItemLl;
    @BindView(R2.id.name_tv)
    AutofitTextView mNameTv;
    @BindView(R2.id.credentials_tv)
    AutofitTextView mCredentialsTv;
    @BindView(R2.id.cardnumber_tv)
    AutofitTextView mCardnumberTv;
    @BindView(R2.id.exit_account_tv)
    AppCompatTextView mExitAccountTv;
    @BindView(R2.id.kyc_ll)
    LinearLayout mKycLl;
    @BindView(R2.id.portrait_iv)
    CircleImageView mPortraitIv;
    @BindView(R2.id.portrait_item_ll)
    LinearLayout mPortraitItemLl;
    @BindView(R2.id.mathAddress_tv)
    AppCompatTextView mMathAddressTv;


    /**
     * Presenter for the avatar upload, separate from the inherited presenter used for user data
     * and reset; it is attached in initInjector and detached in onDestroy.
     */
    @Inject
    AccountInfoPresenter<AccountInfoContract.View2> presenter2;

    /**
     * Created lazily by whichever of onMessageEvent or refreshUserInfo needs it first, then
     * reused.
     */
    private PhoneNumberUtil phoneNumberUtil;
    /**
     * Raw email and mobile from the last refresh or change event; empty or null means none is set,
     * which makes the tap handlers open the add screens instead of the edit screens.
     */
    private String email;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_accountinfo;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since presenter2 is null until the component
        // fills it.
        getAccountActivityComponent().injectAccountInfoActivity(this);
        presenter2.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.user_detail_title);
        // Runs after the views are bound, since it writes straight into them.
        refreshUserInfo();
    }

    /**
     * One handler serves all four bound rows and picks the action by the clicked view's id.
     */
    @OnClick({R2.id.email_item_ll, R2.id.phone_item_ll, R2.id.exit_account_tv, R2.id.portrait_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.email_item_ll) {
            goToEmail();

        } else if (id == R.id.phone_item_ll) {
            goToPhone();

        } else if (id == R.id.exit_account_tv) {
            showExitDialog();

        } else if (id == R.id.portrait_item_ll) {
            // Opens the album picker; its result arrives in onActivityResult under
            // PORTRAIT_REQUEST_CODE.
            AlbumHelper.start(this, PORTRAIT_REQUEST_CODE, 1, true, true);
        }
    }

    private String groupWithSpaces(String number) {

        StringBuilder formatted = new StringBuilder();

        for (int i = 0; i < number.length(); i++) {
            if (i == 3 || i == 8 || number.charAt(i) != ' ') {
                formatted.append(number.charAt(i));
                if (formatted.length() == 4 || formatted.length() == 9) {
                    if (formatted.charAt(formatted.length() - 1) != ' ')
                        formatted.insert(formatted.length() - 1, ' ');
                }
            }
        }

        return formatted.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored; only the first returned path is uploaded, and the portrait
        // is redrawn only when the presenter reports success.
        if (resultCode == RESULT_OK) {
            if (requestCode == PORTRAIT_REQUEST_CODE) {
                List<String> photos = AlbumHelper.obtainPaths(data);
                presenter2.uploadHeadImg(photos.get(0));
            }
        }
    }


    @Override
    public void onDestroy() {
        // Detaching first keeps a late upload response from reaching a destroyed screen, as the
        // presenter checks isViewAttached before using the view.
        presenter2.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(WalletSession walletSession) {
        super.onMessageEvent(walletSession);
        // Event type 12 carries the new mobile in its label; it is stored raw and shown in
        // international format.
        if (walletSession.getType() == 12) {
            //Modify the phone number after successful
            if (!TextUtils.isEmpty(walletSession.getLabel())) {
                phone = walletSession.getLabel();

                try {
                    if (phoneNumberUtil == null) {
                        phoneNumberUtil = PhoneNumberUtil.createInstance(this);
                    }

                    // With an empty default region, libphonenumber only accepts numbers written in
                    // international form with a leading plus; other input throws
                    // NumberParseException, which leaves the text view unchanged and reports
                    // through onError while phone already holds the new value.
                    Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, "");
                    String formatted = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

                    mPhonenumberTv.setText(TextUtils.isEmpty(formatted) ? walletSession.getLabel() : formatted);
                } catch (NumberParseException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
            }
        } else if (walletSession.getType() == 11) {
            //Modify the email successfully
            if (!TextUtils.isEmpty(walletSession.getLabel())) {
                email = walletSession.getLabel();
                mEmailTv.setText(walletSession.getLabel());
            }
        } else if (walletSession.getType() == 10) {
            //Exit the account
            presenter.resetUser();
            finish();
        } else if (walletSession.getType() == 9) {
            //Reload user information
            refreshUserInfo();
        }
    }

    //Sign out
    private void logout() {
        presenter.resetUser();
        // The event reaches every subscriber, including this activity's own onMessageEvent, which
        // finishes it.
        EventBus.getDefault().post(new WalletSession(10));
    }

    //Go to change the email
    private void goToEmail() {
        // An empty email opens the add-email route; otherwise the edit route receives the current
        // address under the EMAIL extra.
        if (TextUtils.isEmpty(email)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/addEmail").navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountEmail")
                    .withString("EMAIL", email).navigation();
        }
    }

    //Jump to modify the phone number
    private void goToPhone() {
        if (TextUtils.isEmpty(phone)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/addMobile").navigation();
        } else {
            // The PHONE extra is what AccountPhoneActivity reads in initViews to show and update
            // the number.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountPhone")
                    .withString("PHONE", phone).navigation();
        }
    }

    //Refresh user information
    private void refreshUserInfo() {
        // With no stored user data, the views keep their current text and email and phone keep
        // their previous values.
        User.UserDataBean userDataBean = presenter.getUserData2();
        if (userDataBean == null) {
            return;
        }

        email = userDataBean.getEmail();
        phone = userDataBean.getMobile();

        mMathAddressTv.setText(userDataBean.getPublicKey());
        // Tapping the public key copies the text currently shown, not a value captured here.
        mMathAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyAddress(mMathAddressTv);
            }
        });

        if (TextUtils.isEmpty(phone)) {
            mPhonenumberTv.setText(getString(R.string.user_add_mobile_number));
        } else {
            try {
                if (phoneNumberUtil == null) {
                    phoneNumberUtil = PhoneNumberUtil.createInstance(this);
                }

                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phone, "");
                String formatted = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);

                // A failed parse leaves the previous text in the phone view; an empty format
                // result falls back to the add-number prompt.
                mPhonenumberTv.setText(TextUtils.isEmpty(formatted) ? getString(R.string.user_add_mobile_number) : formatted);
            } catch (NumberParseException e) {
                e.printStackTrace();
                onError(e.getMessage());
            }
        }


        mEmailTv.setText(TextUtils.isEmpty(email) ? getString(R.string.user_add_email_address) : email);

        // Falls back to the default portrait when the stored URL fails to load.
        Glide.with(this)
                .load(userDataBean.getHeadImg())
                .error(R.mipmap.portrait_default)
                .dontAnimate()
                .into(mPortraitIv);

        // Only when getIsKyc() returns 2 is the KYC prompt hidden and the verified name and
        // document shown; any other value shows the prompt and leaves those fields untouched.
        if (userDataBean.getIsKyc() == 2) {
            mKycLl.setVisibility(View.GONE);
            mNameTv.setText(userDataBean.getName());
            // The ID card wins when present; otherwise the row is relabelled as a passport and
            // shows the passport number.
            if (TextUtils.isEmpty(userDataBean.getIdCard())) {
                mCredentialsTv.setText(R.string.user_passport);
                mCardnumberTv.setText(userDataBean.getPassport());
            } else {
                mCredentialsTv.setText(R.string.user_idcard);
                mCardnumberTv.setText(userDataBean.getIdCard());
            }
        } else {
            mKycLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * copy address
     */
    private void copyAddress(AppCompatTextView text) {

        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied content is the text view's current text.
        ClipData mClipData = ClipData.newPlainText("Acme HarmonyAddress", text.getText());
        if (cmb != null) {
            cmb.setPrimaryClip(mClipData);
        }
        onCompleted(R.string.copied);
    }
    //Show exit account prompt
    private void showExitDialog() {
        // Logout runs only from the positive button; the negative button has no listener and just
        // dismisses the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.sure_exit_account))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }


    @Override
    public void returnUploadHeadImgSuccess(String url) {
        // Called by AccountInfoPresenter with the time-stamped URL it also saved into the stored
        // user, so a later refreshUserInfo shows the same image.
        Glide.with(this)
                .load(url)
                .dontAnimate()
                .error(R.mipmap.portrait_default)
                .into(mPortraitIv);
    }
}
