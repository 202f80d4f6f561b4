/*
 * Final step of wallet creation: shows the WIF string passed in the intent, lets the user copy it,
 * and only then allows leaving for the main screen. The done button and the back key both go
 * through confirmBackupAndFinish, which blocks exit until the copy action has been used at least
 * once. A confirmed exit starts the main screen in a new task, which clears this screen from the
 * back stack.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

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
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.neo.R;
import com.melnetix.module.neo.R2;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import javax.inject.Inject;

@Route(path = "/neo/createNeoWalletSuccessful")
public class CreateNeoWalletSuccessActivity extends BaseNeoActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar          mToolbar;
    @BindView(R2.id.keysote_tv)
    AppCompatTextView  mKeysoteTv;
    @BindView(R2.id.copy_keystore_tv)
    AppCompatTextView mCopyKeystoreTv;
    @BindView(R2.id.keystore_copy_done_btn)
    AppCompatButton mKeystoreCopyDoneBtn;

    /**
     * Attached in initInjector and detached in onDestroy; called with the wallet bean read from
     * the intent.
     */
    @Inject
    WalletPresenter<BaseView> presenter;

    private NeoWalletInfoBean walletInfo;
    /**
     * Set only by tapping the copy action and never reset, so one copy is enough to unlock the
     * exit confirmation.
     */
    private boolean keystoreCopied;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_neo_walletsuccess;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getNeoActivityComponent().inject(this);
        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        if(getSupportActionBar() != null) {
            // Hiding the up arrow leaves the done button and the back key as the only ways out,
            // and both pass through the backup check.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Keys WALLETINFO and WIF match the extras that CreateNeoWalletActivity sets; a missing
        // bean skips both the WIF display and the presenter call.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        if(walletInfo != null){
            // A null or empty WIF is shown as an empty string.
            mKeysoteTv.setText(!TextUtils.isEmpty(getIntent().getStringExtra("WIF")) ? getIntent().getStringExtra("WIF") : "");
            walletInfo.setTotalMoney("0");
            presenter.removeWallet(walletInfo);
        }

    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.copy_keystore_tv) {
            this.keystoreCopied = true;
            // Marks the copy before copying; the trimmed WIF text goes to the copy helper together
            // with the copy_walleKeystore message.
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_walleKeystore));
        } else if (id == R.id.keystore_copy_done_btn) {
            confirmBackupAndFinish();
        }
    }

    /**
     * Does not call super, so the back key never closes this screen directly and shows one of the
     * two dialogs instead.
     */
    @Override
    public void onBackPressed() {
        confirmBackupAndFinish();
    }

    private void confirmBackupAndFinish() {
        // After a copy, a disclaimer dialog asks for confirmation: its positive button leaves for
        // the main screen and cancel just closes the dialog. Without a copy, a prompt asks the
        // user to copy the key, and its only button closes the prompt and keeps the user here.
        if (keystoreCopied) {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(getString(R.string.disclaimer_warning_title))
                    .setMessage(getString(R.string.disclaimer_privatekey_warning_message))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openMainActivity(walletInfo);
                        }
                    }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        } else {
            new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setTitle(R.string.prompt)
                    .setMessage(getString(R.string.create_wallet_success_copy_privateKey_prompt))
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
        }
    }

    private void openMainActivity(NeoWalletInfoBean data) {
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so back from the
        // main screen cannot return to wallet creation; CREATE_WALLET_SUCCESS is passed as true.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

}
