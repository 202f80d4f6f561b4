/*
 * Shows the private key of a newly registered BOS account, lets the user copy it, and on Done or
 * back asks CreateAccountPresenter to confirm the account and save it locally before going to the
 * main screen. initViews reads the private key, account name, password and an optional error from
 * the intent extras and derives the public key from the private key. The copyClicked flag gates
 * leaving the screen: until the copy view is tapped, Done and back only show a reminder. The
 * presenter is attached in initInjector and detached in onDestroy. checkAccountKeys answers
 * through a BoolCallback that picks one of two dialogs.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.utils.CopyUtils;

import javax.inject.Inject;

import app.callback.account.BoolCallback;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.res.R;

/**
 * CreateAccountCallback navigates to this path, always with BOS_PRIVATEKEY, BOS_ACCOUNTNAME and
 * BOS_PASSWORD, and with BOS_ERROR when registration reported an error.
 */
@Route(path = "/bos/createAccountSuccess")
public class BosCreateWalletSuccessActivity extends BaseBosActivity implements CreateAccountContract.View2 {

    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131427940)
    AppCompatTextView mKeysoteTv;
    @BindView(2131427616)
    AppCompatTextView mCopyKeystoreTv;         //复制到剪切板
    @BindView(2131427941)
    AppCompatButton mKeystoreCopyDoneBtn;      //Done

    @BindView(2131427722)
    AppCompatTextView mEosCreateTitleTv;


    /**
     * Only tapping the copy view sets this flag, and nothing resets it. It decides whether
     * confirmBackupAndFinish checks the account or just repeats the copy reminder.
     */
    private boolean copyClicked;
    private String publicKey;
    private String privateKey;
    private String accountName;
    private String password;

    @Inject
    CreateAccountPresenter<CreateAccountContract.View2> presenter;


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
        // The component must fill presenter before attachView is called on it. The presenter is
        // attached before the base class's initInjector runs.
        getBosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_bos_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        privateKey = getIntent().getStringExtra("BOS_PRIVATEKEY");
        //private 生成公钥
        publicKey = new PrivateKeySigner(privateKey).getPublicKey().toString();
        accountName = getIntent().getStringExtra("BOS_ACCOUNTNAME");
        password = getIntent().getStringExtra("BOS_PASSWORD");
        String e = getIntent().getStringExtra("BOS_ERROR");
        // BOS_ERROR is only set by onPairUpdate. The screen still shows the locally made key and
        // passes the message to onError, so the user can back up the key even after a failed
        // registration.
        if (!TextUtils.isEmpty(e)) {
            onError(e);
        }

        mEosCreateTitleTv.setText(R.string.create_bos_wallet_success_title);
        // The copy action reads this text back, trimmed, so what is shown is exactly what goes to
        // the clipboard.
        mKeysoteTv.setText(privateKey);
    }

    private void confirmBackupAndFinish() {
        if (copyClicked) {
            // On true, the account fetched for accountName holds only publicKey and both the
            // wallet and its token market were saved. On false, the keys differed, a save failed
            // or the request errored.
            presenter.checkAccountKeys(accountName, publicKey, privateKey, password, new BoolCallback() {
                @Override
                public void setChecked(boolean r) {
                    if (r) {
                        // The success dialog cannot be cancelled. Its confirm opens /main/Main as
                        // a new task that clears this one and passes CREATE_WALLET_SUCCESS as
                        // true.
                        new AlertDialog.Builder(BosCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setCancelable(false)
                                .setMessage(R.string.eos_account_create_success_pendding_propmt)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) ->
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                .withBoolean("CREATE_WALLET_SUCCESS", true)
                                                .navigation()
                                ).create().show();
                    } else {
                        // On failure the user may confirm, which opens the main screen and then
                        // the private-key import route, or cancel, which stays here so Done can be
                        // tried again.
                        new AlertDialog.Builder(BosCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setTitle(getString(R.string.disclaimer_warning_title))
                                .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                            .navigation();
                                    // This route is started right after the main screen, which was
                                    // opened with flags that clear the current task.
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/importByPrivateKey").navigation();
                                }).setNegativeButton(getString(R.string.cancle), null)
                                .create()
                                .show();
                    }
                }
            });
        } else {
            // Without a prior copy, Done and back only show this reminder and keep the user on
            // this screen.
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), null)
                    .create()
                    .show();
        }

    }


    @OnClick({2131427616, 2131427941})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids other than the copy view and the Done button fall through and do nothing.
        if (id == R.id.copy_keystore_tv) {
            // The flag is set on tap, before the copy runs. This tap is what lets
            // confirmBackupAndFinish go on to the account check.
            copyClicked = true;
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_walleKeystore));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly. It runs the
        // same gate as the Done button.
        confirmBackupAndFinish();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initInjector. It runs before the base class tears down the
        // activity.
        presenter.detachView();
        super.onDestroy();
    }
}
