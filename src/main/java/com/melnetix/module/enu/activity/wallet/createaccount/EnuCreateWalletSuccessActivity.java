/*
 * Shows the newly created account's private key. The page is reached through the
 * /enu/createAccountSuccess route, with the key, account name, password and an optional error as
 * extras. The user must tap the copy text before the done button or a back press lets them leave;
 * only then does checkAndActivate check the account on chain and import it. A true result shows a
 * non-cancelable notice and restarts the main screen with CREATE_WALLET_SUCCESS set. A false
 * result shows a warning and, on confirm, restarts main and then opens import-by-private-key.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import javax.inject.Inject;

import app.callback.account.BoolCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import lib.wallet.core.enu.R;
import lib.wallet.core.enu.R2;

@Route(path = "/enu/createAccountSuccess")
public class EnuCreateWalletSuccessActivity extends BaseEnuActivity implements CreateAccountContract.View2 {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.keysote_tv)
    AppCompatTextView mKeysoteTv;
    @BindView(R2.id.copy_keystore_tv)
    AppCompatTextView mCopyKeystoreTv;
    @BindView(R2.id.keystore_copy_done_btn)
    AppCompatButton mKeystoreCopyDoneBtn;
    @BindView(R2.id.eos_create_title_tv)
    AppCompatTextView mEosCreateTitleTv;


    /**
     * Injected and attached in initInjector, detached in onDestroy.
     */
    @Inject
    CreateAccountPresenter<CreateAccountContract.View2> presenter;

    /**
     * Set only by tapping the copy text, and never reset, so one copy opens the exit gate in
     * confirmBackupAndFinish for the activity's lifetime.
     */
    private boolean copied;
    /**
     * These fields are filled from intent extras in initViews, except publicKey, which is derived
     * from privateKey.
     */
    private String privateKey;
    private String publicKey;
    private String accountName;
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createwalletsuccess;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because the next line calls attachView on the injected
        // presenter.
        getEnuActivityComponent().injectCreateWalletSuccess(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_enu_account);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        Intent intent = getIntent();
        privateKey = intent.getStringExtra("ENU_PRIVATEKEY");
        // The derived public key is what checkAndActivate compares against the account's required
        // keys.
        publicKey = new PrivateKeySigner(privateKey).getPublicKey().toString();
        accountName = intent.getStringExtra("ENU_ACCOUNTNAME");
        password = intent.getStringExtra("ENU_PASSWORD");
        String error = intent.getStringExtra("ENU_ERROR");
        // The error extra is present when opening the account failed for a reason other than the
        // invite code. It is shown, but the page still displays the key.
        if (!TextUtils.isEmpty(error)) {
            onError(error);
        }
        mEosCreateTitleTv.setText(R.string.create_enu_wallet_success_title);
        // The copy action puts the trimmed text of this view, the private key, on the clipboard.
        mKeysoteTv.setText(privateKey);
    }

    @Override
    public void onBackPressed() {
        // A back press never finishes directly; it goes through the same gate as the done button.
        confirmBackupAndFinish();
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, matching the attach in initInjector.
        presenter.detachView();
        super.onDestroy();
    }

    // Leaves the page only after the private key was copied; otherwise asks the user to copy it first
    private void confirmBackupAndFinish() {
        if (copied) {
            // publicKey is passed as owner, so activation succeeds only when every required key on
            // the account equals this derived key.
            presenter.checkAndActivate(accountName, publicKey, privateKey, password, new BoolCallback() {
                @Override
                public void setChecked(boolean isChecked) {
                    // On success the dialog is not cancelable, so the user can leave only through
                    // confirm, which clears the task and starts main with CREATE_WALLET_SUCCESS
                    // true.
                    if (isChecked)
                        new AlertDialog.Builder(EnuCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setCancelable(false)
                                .setMessage(R.string.eos_account_create_success_pendding_propmt)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                        .build("/main/Main")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .withBoolean("CREATE_WALLET_SUCCESS", true)
                                        .navigation())
                                .create()
                                .show();
                    else
                        new AlertDialog.Builder(EnuCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setTitle(getString(R.string.disclaimer_warning_title))
                                .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    // Main is restarted with the task cleared first, and the
                                    // import page is opened on top of it so the user can import
                                    // with the key.
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/main/Main")
                                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .navigation();
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/enu/importByPrivateKey").navigation();
                                })
                                .setNegativeButton(getString(R.string.cancle), null)
                                .create()
                                .show();
                }
            });
        } else {
            // Without a copy, only an informational prompt appears and the user stays on the page.
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), null)
                    .create()
                    .show();
        }
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.copy_keystore_tv) {
            // Never reset, so one tap opens the exit gate for the rest of the activity's life.
            copied = true;
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_walleKeystore));

        } else if (i == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }


}
