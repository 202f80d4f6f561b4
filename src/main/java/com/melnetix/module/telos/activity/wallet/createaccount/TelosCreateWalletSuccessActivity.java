/*
 * Shows the private key produced by account creation and, once the user has copied it, imports the
 * account through verifyAndImportAccount. It is opened by route, with the key, the account name,
 * the password and an optional error as intent extras. It derives the public key from the private
 * key. After confirmation it navigates to the main screen or to private-key import, depending on
 * whether the import succeeded. The done button and the back key go through the same confirmation.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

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
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import javax.inject.Inject;

import app.callback.account.BoolCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.telos.R;

@Route(path = "/telos/createAccountSuccess")
public class TelosCreateWalletSuccessActivity extends BaseTelosActivity implements CreateAccountContract.View2 {

    @Inject
    TelosCreateAccountPresenter<CreateAccountContract.View2> presenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.keysote_tv)
    AppCompatTextView mKeysoteTv;
    @BindView(R.id.copy_keystore_tv)
    AppCompatTextView mCopyKeystoreTv;
    @BindView(R.id.keystore_copy_done_btn)
    AppCompatButton mKeystoreCopyDoneBtn;
    @BindView(R.id.eos_create_title_tv)
    AppCompatTextView mEosCreateTitleTv;

    /**
     * These four values are filled in initViews and passed unchanged to verifyAndImportAccount.
     */
    private String privateKey;
    private String password;
    private String accountName;
    private String publicKey;
    /**
     * This is set on the first copy and never reset. confirmBackupAndFinish imports only when it is true.
     */
    private boolean copyClicked;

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
        // The presenter must be injected before attachView, and both must happen before the base
        // class setup continues.
        getTelosActivityComponent().injectCreateWalletSuccess(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_telos_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        privateKey = getIntent().getStringExtra("TELOS_PRIVATEKEY");
        PrivateKeySigner signer = new PrivateKeySigner(privateKey);
        // The public key is derived here rather than passed in. verifyAndImportAccount compares it
        // against the on-chain permission keys.
        publicKey = signer.getPublicKey().toString();
        accountName = getIntent().getStringExtra("TELOS_ACCOUNTNAME");
        password = getIntent().getStringExtra("TELOS_PASSWORD");
        String error = getIntent().getStringExtra("TELOS_ERROR");
        // A non-empty TELOS_ERROR means creation reported an error. The key is still shown so the
        // user can keep it.
        if (!TextUtils.isEmpty(error)) {
            onError(error);
        }
        mEosCreateTitleTv.setText(R.string.create_telos_wallet_success_title);

        mKeysoteTv.setText(privateKey);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; it always leads to one of
        // the dialogs.
        confirmBackupAndFinish();
    }

    @Override
    public void onDestroy() {
        // Detaching before super makes the presenter's isViewAttached checks refuse new work from
        // this screen.
        presenter.detachView();
        super.onDestroy();
    }


    @OnClick({R.id.copy_keystore_tv, R.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_keystore_tv) {
            copyClicked = true;
            // The copied text is the displayed private key with surrounding whitespace trimmed;
            // the feedback is anchored to the copy label.
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText()
                    .toString()
                    .trim(), getString(R.string.copy_walleKeystore));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }

    // Imports the account once the private key was copied, otherwise asks the user to copy it first
    private void confirmBackupAndFinish() {
        if (copyClicked) {
            presenter.verifyAndImportAccount(accountName, publicKey, privateKey, password, new BoolCallback() {
                @Override
                public void setChecked(boolean checked) {
                    if (checked) {
                        // This dialog can only be closed by confirming, which clears the task and
                        // opens the main screen with CREATE_WALLET_SUCCESS set to true.
                        new AlertDialog.Builder(TelosCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setCancelable(false)
                                .setMessage(R.string.eos_account_create_success_pendding_propmt)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) ->
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation())
                                .create().show();
                    } else {
                        new AlertDialog.Builder(TelosCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setTitle(getString(R.string.disclaimer_warning_title))
                                .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    // The task is cleared to the main screen first, and the import
                                    // screen then opens on top of it; cancel keeps the user on
                                    // this screen.
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/telos/importByPrivateKey").navigation();
                                })
                                .setNegativeButton(getString(R.string.cancle), null)
                                .create().show();
                    }
                }
            });
        } else {
            // copyClicked stays false here, so every later done or back tap shows this prompt
            // again until the key is copied.
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), null)
                    .create()
                    .show();
        }
    }
}
