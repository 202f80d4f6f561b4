/*
 * Shows the account settings screen. It displays the account name, KYC status and Google
 * verification status, and sends each settings row to the next screen. updateAccountInfo reads the
 * user through the inherited presenter and refreshes the account text, the status text and colour
 * and isKycSubmitted, then calls updateGoogleStatus, which reads the Google flag through the
 * injected mPresenter. It runs when views are set up, on every resume and on WalletSession events
 * of type 15. Both isKycSubmitted and the Google flag decide which route a tap on their rows
 * opens.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.bean.account.User;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.common.widgets.textview.AutofitTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/account/accountSetting")
public class AccountSettingActivity extends AccountActivity implements GoogleVerifyContract.GoogleVerifyView {

    /**
     * Injected in initActivityComponent and attached in initInjector, so it is used only after
     * both have run; it is detached in onDestroy.
     */
    @Inject
    GoogleVerifyPresenterImpl<GoogleVerifyContract.GoogleVerifyView> mPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(2131427458)
    AutofitTextView mAccountTv;
    @BindView(2131427465)
    AppCompatTextView mAccountStatusTv;
    @BindView(2131427461)
    AutofitTextView mGoogleTv;
    /**
     * Created lazily on the first phone-style account name and reused on later refreshes.
     */
    private io.michaelrocks.libphonenumber.android.PhoneNumberUtil phoneUtil;
    /**
     * Set to true only for KYC states 1 and 2 and false otherwise. It decides where the verify
     * row leads.
     */
    private Boolean isKycSubmitted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_setting;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Must run before initInjector, which attaches the view to the presenter injected here.
     */
    @Override
    public void initActivityComponent() {
        super.initActivityComponent();
        getAccountActivityComponent().injectAccountSettingActivity(this);
    }

    @Override
    public void initInjector() {
        super.initInjector();
        mPresenter.attachView(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.mine_melnetix_account);
        updateAccountInfo();
    }

    /**
     * Only type 15 refreshes the screen; other event types are ignored, and the base handler is
     * not called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 15) {
            updateAccountInfo();
        }
    }

    /**
     * Refreshing on resume picks up changes made on screens opened from here, such as KYC upload
     * or Google setup.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateAccountInfo();
    }

    /**
     * When the user data is null nothing changes, so the screen keeps its previous texts and
     * isKycSubmitted.
     */
    private void updateAccountInfo() {
        User.UserDataBean userData = presenter.getUserData2();

        if (userData!=null) {
            // Any name containing "@" is shown as it is; all others go through phone number
            // parsing.
            if (userData.getNickname().contains("@")) {
                mAccountTv.setText(userData.getNickname());
            } else {
                // Show a phone number account in international format
                try {
                    if (phoneUtil == null) {
                        phoneUtil = io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(this);
                    }
                    // On a parse failure the stack trace is printed, the message goes to onError,
                    // and the account text keeps its earlier value.
                    io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber numberProto = phoneUtil.parse(userData.getNickname(), "");
                    String fip = phoneUtil.format(numberProto, io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                    mAccountTv.setText(fip);
                } catch (io.michaelrocks.libphonenumber.android.NumberParseException e) {
                    e.printStackTrace();
                    onError(e.getMessage());
                }
            }
            // Reset before the checks so that a user who moves to state 3 or 0 no longer opens the
            // verified-info route.
            isKycSubmitted = false;
            // For example, state 2 shows verified in grey, state 1 shows checking in blue, state 3
            // shows failure in red, and state 0 or any other value shows the prompt to verify in
            // blue.
            if (userData.getIsKyc() == 2) {
                isKycSubmitted = true;
                mAccountStatusTv.setText(R.string.account_verified);
                mAccountStatusTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
            } else if (userData.getIsKyc() == 1) {
                isKycSubmitted = true;
                mAccountStatusTv.setText(getString(R.string.candy_record_state_checking));
                mAccountStatusTv.setTextColor(getResources().getColor(R.color.primary_colors_blue));
            } else if (userData.getIsKyc() == 3) {
                mAccountStatusTv.setText(R.string.eosaccount_status_fail);
                mAccountStatusTv.setTextColor(getResources().getColor(R.color.primary_colors_red));
            } else {
                mAccountStatusTv.setText(R.string.authenticate_immediately);
                mAccountStatusTv.setTextColor(getResources().getColor(R.color.primary_colors_blue));
            }
            // Runs only inside the null check, so the Google text refreshes together with the
            // account info.
            updateGoogleStatus();
        }
    }

    @OnClick({R2.id.account_setting_info_ll, R2.id.account_setting_verify_ll, R2.id.account_setting_pwd_ll,
            R2.id.account_setting_google_ll, R2.id.account_setting_log_ll, R2.id.account_setting_exit_ll})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.account_setting_info_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountInfo").navigation();
        } else if (id == R.id.account_setting_verify_ll) {
            // Submitted or verified users see their verified info; all others go to the KYC upload
            // screen.
            if (this.isKycSubmitted) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountVerifiedInfoPath").navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/kycUpload").navigation();
            }
        } else if (id == R.id.account_setting_pwd_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountPassword").navigation();
        } else if (id == R.id.account_setting_google_ll) {
            // Off leads to AccountGoogleActivity to set verification up; on leads to
            // AccountGoogleBindActivity.
            if (!mPresenter.getUserData2().isGoogleAuthStatus()) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountGooglePath").navigation();
            }else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/accountGoogleBindPath").navigation();
            }
        } else if (id == R.id.account_setting_log_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/logHisPath").navigation();
        } else if (id == R.id.account_setting_exit_ll) {
            showExitDialog();
        }
    }

    /**
     * The verified text is shown in grey when the flag is on, and the setup prompt in blue when it
     * is off.
     */
    private void updateGoogleStatus() {
        if (mPresenter.getUserData2().isGoogleAuthStatus()) {
            mGoogleTv.setText(R.string.account_verified);
            mGoogleTv.setTextColor(getResources().getColor(R.color.text_colors_grey));
        } else {
            mGoogleTv.setText(R.string.open_organization_backup);
            mGoogleTv.setTextColor(getResources().getColor(R.color.primary_colors_blue));
        }
    }

    /**
     * Only the confirm button acts: it resets the user through the inherited presenter, posts a
     * WalletSession event of type 10 and closes the screen; the cancel button just closes the
     * dialog.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(getString(R.string.sure_exit_account))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.resetUser();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(10));
                        finish();
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * These view callbacks do nothing here; this screen uses mPresenter only to read the Google
     * flag.
     */
    @Override
    public void closeGoogleVerify(boolean isSuccess) {

    }

    @Override
    public void bindGoogleVerifyCodeSuccess(boolean isSuccess) {
    }

    @Override
    public void returnGoogleSK(@NotNull String sk) {
    }
}
