/*
 * Shows a keystore string from the "KEYSTORE" intent extra and lets the user copy it. Both
 * clickable views go to onViewClicked, which tells them apart by id. The copy view sets the copied
 * flag, and the done button reads it: it closes the screen only after a copy, otherwise it shows a
 * prompt dialog.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;

@Route(path = "/main/backUpKeystore")
public class BackUpKeystoreActivity extends MainLockActivity {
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
     * Set by the first copy tap and never cleared, so one copy is enough to let the done button
     * close the screen.
     */
    private boolean  copied;

    @Override
    public int getLayoutId() {
        return R.layout.activity_backupkeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_keystore);
        // A missing extra gives null, which the text view shows as empty text.
        String keystore = getIntent().getStringExtra("KEYSTORE");
        mKeysoteTv.setText(keystore);
    }


    @OnClick({R2.id.copy_keystore_tv, R2.id.keystore_copy_done_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.copy_keystore_tv) {
            copied = true;
            // The shown keystore is trimmed before copying, and the copy view itself is handed to
            // CopyUtils along with the message string.
            CopyUtils.copyTextWithFeedback(this, mCopyKeystoreTv, mKeysoteTv.getText().toString().trim(), getString(R.string.copy_walleKeystore));
        } else if (view.getId() == R.id.keystore_copy_done_btn) {
            if (copied) {
                finish();
            } else {
                // The confirm button has no listener, so it only dismisses the dialog and the user
                // stays on this screen until a copy is made.
                new AlertDialog
                        .Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.prompt)
                        .setMessage(getString(R.string.create_wallet_success_copy_prompt))
                        .setPositiveButton(getString(R.string.confirm), null)
                        .create().show();
            }
        }
    }
}
