/*
 * Shows the WIF string that arrives as an intent extra together with the wallet record, and lets
 * the user copy it. Back and the done button both go through one check: before a copy it only
 * shows a reminder and stays; after a copy it asks for confirmation, then opens the main screen in
 * a fresh task. The copied flag alone decides between those paths; a tap on the copy text sets it
 * and nothing resets it.
 */
package com.melnetix.module.torrenix.ui.activity.create;

import android.content.DialogInterface;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import app.wallet.module.torrenix.R;
import app.wallet.module.torrenix.R2;

import javax.inject.Inject;

@Route(path = "/zil/createWalletSuccessful")
public class CreateZilWalletSuccessfulActivity extends BaseTorrenixActivity {

    @Inject
    WalletPresenter<BaseView> presenter;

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

    /**
     * Starts false on each new instance and is not saved, so a recreated screen shows the reminder
     * again until the next copy tap.
     */
    private boolean copied;

    /**
     * Null when the intent carries no WALLETINFO; in that case the key text is never set.
     */
    private TorrenixWalletInfoBean walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_trx_walletsuccess;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The WIF extra is read only when the wallet record is present; a missing or empty WIF is
        // shown as empty text.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        if (walletInfo != null) {
            String wif = getIntent().getStringExtra("WIF");
            mKeysoteTv.setText(TextUtils.isEmpty(wif) ? "" : wif);
            presenter.removeWallet(walletInfo);
        }
    }

    // Once the key was copied, asks before leaving to the main screen; otherwise reminds to copy it first.
    private void confirmBackupAndFinish() {
        if (copied) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(getString(R.string.disclaimer_warning_title))
                    .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openMainActivity(walletInfo);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        // Cancel leaves the user on this screen with the key still shown.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create().show();
        } else {
            // Before any copy, the single button only closes the prompt; there is no way onward
            // from here.
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create()
                    .show();
        }
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The flag is set by the tap itself, before and regardless of what the copy helper does
        // with the trimmed key text.
        if (i == R.id.copy_keystore_tv) {
            copied = true;
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_privateKey));

        } else if (i == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }

    private void openMainActivity(TorrenixWalletInfoBean walletInfo) {
        // NEW_TASK together with CLEAR_TASK drops this screen and every earlier one in the task,
        // so going back from the main screen cannot return to the key or the create form.
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the screen by itself; it leads into the same
        // dialogs as the done button.
        confirmBackupAndFinish();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
