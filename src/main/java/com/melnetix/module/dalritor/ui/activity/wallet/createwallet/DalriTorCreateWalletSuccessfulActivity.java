/*
 * Runs the screen shown after a wallet is created. It reads the wallet bean and private key from
 * the launching intent, shows the key, and offers a copy action and a done button. Done and back
 * both route to confirmBackupAndFinish, which moves on to the main screen only after the key has
 * been copied and the user confirms a warning. The injected presenter is attached in initInjector
 * and detached in onDestroy.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import android.annotation.SuppressLint;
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
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.dalritor.R;
import com.melnetix.module.dalritor.R2;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import javax.inject.Inject;

/**
 * Shows the private key of a newly created Dalritor wallet. Leaving the screen always goes through
 * a dialog.
 */
@Route(path = "/dalritor/dalritorCreateWalletSuccessfulPath")
public class DalriTorCreateWalletSuccessfulActivity extends BaseDalriTorActivity {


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
     * Used here only for removeWallet during initViews.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    /**
     * Stays null when the intent has no WALLETINFO extra. In that case no key is shown and
     * removeWallet is not called.
     */
    BaseDalriTorWalletInfoBean walletInfo = null;

    /**
     * Set by the copy action and never reset. It decides which dialog confirmBackupAndFinish shows.
     */
    private boolean copyClicked;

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
        // Injection must come before attachView, because presenter is null until the component
        // fills it.
        getDalriTorActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The WALLETINFO and WIF keys must match the extras the launching screen puts in the
        // intent.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        if (walletInfo != null) {
            String privateKey = getIntent().getStringExtra("WIF");
            // An absent or empty WIF extra shows as empty text.
            mKeysoteTv.setText(TextUtils.isEmpty(privateKey) ? "" : privateKey);
            presenter.removeWallet(walletInfo);
        }
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_keystore_tv) {
            copyClicked = true;
            // Copies the key as shown, trimmed, and passes mCopyKeystoreTv as the view for the
            // feedback.
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        confirmBackupAndFinish();
    }


    private void confirmBackupAndFinish() {
        // Example: tapping done without copying shows only the prompt. Copying first and then
        // tapping done shows the warning, whose confirm opens the main screen.
        if (copyClicked) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(getString(R.string.disclaimer_warning_title))
                    .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // This is the only button in either dialog that leaves the screen.
                            openMainActivity(walletInfo);
                        }
                    })
                    .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // 点击"返回"后的操作,这里不设置没有任何操作
                        }
                    }).create().show();
        } else {
            // This dialog offers no way out of the screen, so the user stays until the key has
            // been copied.
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // 仅关闭对话框
                        }
                    })
                    .create().show();
        }
    }


    @SuppressLint("WrongConstant")
    private void openMainActivity(BaseDalriTorWalletInfoBean walletInfoBean) {
        // NEW_TASK with CLEAR_TASK starts the main route in a fresh task and drops this screen and
        // all below it, so back cannot return to the key.
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void onDestroy() {
        // Mirrors the attachView call made in initInjector.
        presenter.detachView();
        super.onDestroy();
    }
}
