package com.melnetix.module.soltarix.activity.wallet.createaccount;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import javax.inject.Inject;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.callback.account.BoolCallback;
import app.wallet.modules.soltarix.R;

/**
 * Shown after account creation. It reads the private key, account name, password and an optional
 * error from the launching extras. The user can leave only after the key has been copied and
 * account ownership has been checked.
 */
@Route(path = "/soltarix/createAccountSuccess")
public class SoltaRixCreateWalletSuccessActivity extends BaseSoltaRixActivity implements
        SoltaRixCreateWalletContract.SoltaRixCreateWalletView {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatTextView mKeysoteTv;
    AppCompatTextView mCopyKeystoreTv;
    AppCompatButton mKeystoreCopyDoneBtn;
    AppCompatTextView mEosCreateTitleTv;

    @Inject
    CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView> presenter;

    /**
     * keystoreCopied starts false and is set only by tapping the copy view. It is never reset.
     */
    private String privateKey;
    private String address;
    private boolean keystoreCopied;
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
        // Injection must run before attachView, since presenter is null until then.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mToolbar = findViewById(R.id.toolbar);
        mKeysoteTv = findViewById(R.id.keysote_tv);
        mCopyKeystoreTv = findViewById(R.id.copy_keystore_tv);
        mKeystoreCopyDoneBtn = findViewById(R.id.keystore_copy_done_btn);
        mEosCreateTitleTv = findViewById(R.id.eos_create_title_tv);
        mCopyKeystoreTv.setOnClickListener(this::onViewClicked);
        mKeystoreCopyDoneBtn.setOnClickListener(this::onViewClicked);

        mToolbarTitleTv.setText(R.string.create_eos_force_account);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        privateKey = getIntent().getStringExtra("SOLTARIX_PRIVATEKEY");
        // The address is the public key derived from the passed private key, not read from the
        // extras. It is later compared against the chain account's keys.
        address = new PrivateKeySigner(privateKey).getPublicKey().toString();
        accountName = getIntent().getStringExtra("SOLTARIX_ACCOUNTNAME");
        password = getIntent().getStringExtra("SOLTARIX_PASSWORD");

        // Only the failure path of account creation puts SOLTARIX_ERROR. On success it is absent and no
        // error is shown.
        String error = getIntent().getStringExtra("SOLTARIX_ERROR");
        if(!TextUtils.isEmpty(error)){
            onError(error);
        }
        mEosCreateTitleTv.setText(getString(R.string.create_soltarix_wallet_success_title));
        mKeysoteTv.setText(privateKey);
    }

    /**
     * 私钥已复制时校验账户并跳转，否则提示先复制私钥
     */
    private void confirmBackup() {
        if (keystoreCopied) {
            // A true result arrives only after the account and its token market were both saved
            // locally.
            presenter.checkAccountOwnership(accountName, address, privateKey, password,new BoolCallback() {
                @Override
                public void setChecked(boolean isOk) {
                    if(isOk){
                        // The dialog is not cancelable, so the confirm button is the only way out.
                        new AlertDialog
                                .Builder(SoltaRixCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setCancelable(false)
                                .setMessage(R.string.eos_account_create_success_pendding_propmt)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) ->
                                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK |
                                                        Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS",true).navigation())
                                .create().show();
                    }else{
                        // This branch is reached on a key mismatch, a failed lookup or a failed
                        // save. Cancel keeps the user here, and the done button runs the check
                        // again.
                        new AlertDialog
                                .Builder(SoltaRixCreateWalletSuccessActivity.this, R.style.BDAlertDialog)
                                .setTitle(getString(R.string.disclaimer_warning_title))
                                .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK |
                                                    Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/soltarix/importByPrivateKey").navigation();

                                })
                                .setNegativeButton(getString(R.string.cancle), null)
                                .create().show();
                    }
                }
            });
        } else {
            new AlertDialog
                    .Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string
                            .create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), null)
                    .create().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super, so this screen is left only through the dialogs in
        // confirmBackup.
        confirmBackup();
    }

    @Override
    public void onDestroy() {
        // Detaching first makes later calls to the presenter's entry points return early.
        presenter.detachView();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_keystore_tv) {
            // The flag is set on the tap itself, whatever copyTextWithFeedback does.
            keystoreCopied = true;
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(),
                    getString(R.string.copy_walleKeystore));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackup();
        }
    }
}
