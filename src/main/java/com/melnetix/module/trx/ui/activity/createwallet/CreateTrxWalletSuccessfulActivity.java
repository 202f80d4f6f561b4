/*
 * Shows the WIF string produced by wallet creation and keeps the user on this screen until they
 * have copied it. initViews reads the wallet info and the string from the intent extras; the copy
 * tap sets mCopyPressed, which both the done button and the back key check through
 * confirmBackupAndFinish. Before any copy, leaving only shows a prompt; after it, a disclaimer
 * dialog's confirm opens the main screen in a fresh task.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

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
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import com.wallet.core.trx.R;
import com.wallet.core.trx.R2;

import javax.inject.Inject;

@Route(path = "/trx/createTrxWalletSuccessfulPath")
public class CreateTrxWalletSuccessfulActivity extends BaseTrxActivity {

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

    @Inject
    WalletPresenter<BaseView> mPresenter;

    /**
     * Starts false and is only ever set to true, by the copy tap; nothing resets it.
     */
    private boolean mCopyPressed;
    private TrxWalletInfoBean mWalletInfo;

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
        getTrxActivityComponent().inject(this);
        mPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        // Hides the action bar's own title so only toolbar_title_tv shows one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Both extras use the keys written by CreateTrxWalletActivity; without WALLETINFO the key
        // text is left as the layout has it and the presenter is not called.
        mWalletInfo = getIntent().getParcelableExtra("WALLETINFO");
        if (mWalletInfo != null) {
            String mKeysoteStr = getIntent().getStringExtra("WIF");
            // A missing or empty WIF extra shows as an empty string.
            mKeysoteTv.setText(TextUtils.isEmpty(mKeysoteStr) ? "" : mKeysoteStr);
            mPresenter.removeWallet(mWalletInfo);
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_keystore_tv) {
            mCopyPressed = true;
            // The flag is set before copying, so the disclaimer path opens whatever the copy
            // helper does.
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; the only way out is the
        // disclaimer's confirm.
        confirmBackupAndFinish();
    }

    private void confirmBackupAndFinish() {
        // Example: done tapped without copying shows the prompt, whose confirm just dismisses;
        // after one copy tap the same button shows the disclaimer instead.
        if (mCopyPressed) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(getString(R.string.disclaimer_warning_title))
                    .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openMainActivity(mWalletInfo);
                        }
                    }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                // An empty listener, so cancel only dismisses and the user stays on this screen.
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }).create().show();
        } else {
            new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }

    }

    private void openMainActivity(TrxWalletInfoBean walletInfo) {
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

}
