/*
 * Shows a new wallet's private key after creation and guards leaving the screen. The wallet bean
 * and the key arrive as the WALLETINFO and PRIVATE_KEY extras. Copying the key sets
 * keystoreCopied. Both the back button and the done button go to confirmBackupAndFinish. That
 * method leads to the main screen only after the key was copied and the disclaimer was confirmed.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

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
import com.melnetix.module.common.base.BaseView;
import com.melnetix.module.common.base.WalletPresenter;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import javax.inject.Inject;

import app.chain.module.nas.R;
import app.chain.module.nas.R2;

@Route(path = "/nas/nasCreateWalletSuccessfulPath")
public class NasCreateWalletSuccessActivity extends BaseNasActivity {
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
    WalletPresenter<BaseView> presenter;

    /**
     * Starts false, becomes true on the first copy tap and is never reset. It decides which dialog
     * confirmBackupAndFinish shows.
     */
    private boolean keystoreCopied;
    /**
     * Stays null when the WALLETINFO extra is absent. In that case the key is not shown and the
     * presenter is not called.
     */
    private NasWalletInfoBean walletInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_nas_walletsuccess;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        if (walletInfo != null) {
            // A missing or empty key shows an empty string.
            mKeysoteTv.setText(TextUtils.isEmpty(getIntent().getStringExtra("PRIVATE_KEY")) ? "" : getIntent().getStringExtra("PRIVATE_KEY"));

            // The total money is set to "0" before the bean is passed to the presenter's
            // removeWallet.
            walletInfo.setTotalMoney("0");
            presenter.removeWallet(walletInfo);
        }

    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * super is never called, so back never closes this screen directly. Leaving is only possible
     * through the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        confirmBackupAndFinish();
    }

    private void confirmBackupAndFinish() {
        if (keystoreCopied) {
            // After a copy, confirming the disclaimer opens the main screen, and cancel only
            // closes the dialog.
            new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(getString(R.string.disclaimer_warning_title)).setMessage(getString(R.string.disclaimer_privatekey_warning_message)).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                openMainActivity(walletInfo);
            }).setNegativeButton(getString(R.string.cancle), (dialog, which) -> {

            }).create().show();
        } else {
            // Without a copy, the only choice is a prompt whose button just closes it, so the user
            // stays on this screen.
            new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(R.string.prompt).setMessage(getString(R.string.create_wallet_success_copy_privateKey_prompt)).setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
            }).create().show();
        }
    }

    private void openMainActivity(NasWalletInfoBean currentWallet) {
        // NEW_TASK together with CLEAR_TASK empties the back stack, so neither this screen nor the
        // create screen can be returned to. CREATE_WALLET_SUCCESS tells the main screen how it was
        // reached.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the clicked view's id picks the action.
        int i = view.getId();
        if (i == R.id.copy_keystore_tv) {
            // The flag is set on the tap, before the copy helper runs.
            keystoreCopied = true;
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_walleKeystore));
        } else if (i == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }
}
