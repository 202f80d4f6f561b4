/*
 * Android screen that generates a key pair, shows both keys as text and lets the user copy each
 * one. A refresh icon in the toolbar replaces the pair. The backup button closes the screen only
 * after the private key of the current pair has been copied; otherwise a prompt dialog is shown.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import com.app.module.telos.R;
import com.app.module.telos.R2;

@Route(path = "/telos/createKeys")
public class TelosCreateKeysActivity extends BaseTelosActivity {

    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.copy_publickey_tv)
    AppCompatTextView mCopyPublickeyTv;
    @BindView(R2.id.eos_publickey_tv)
    AppCompatTextView mEosPublickeyTv;
    @BindView(R2.id.backup_account_btn)
    AppCompatButton mBackupAccountBtn;
    @BindView(R2.id.copy_private_tv)
    AppCompatTextView mCopyPrivateTv;
    @BindView(R2.id.eos_privatekey_tv)
    AppCompatTextView mEosPrivatekeyTv;
    @BindView(R2.id.eos_force_public_tv)
    AppCompatTextView mSoltaRixPublicTv;
    @BindView(R2.id.eos_force_private_tv)
    AppCompatTextView mSoltaRixPrivateTv;

    /**
     * Set only by copying the private key and cleared whenever a new pair is generated, so it
     * refers to the pair on screen; it starts false on each new screen instance.
     */
    private boolean privateKeyCopied;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createkeys;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.telos_account_create_by_friends_title);
        // The toolbar's add icon is turned into a refresh button by making it visible and swapping
        // its image.
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_refresh_white);

        // The shared prompt string is formatted with the chain name TELOS, while the private key
        // prompt uses a Telos-specific string.
        mSoltaRixPublicTv.setText(String.format(getString(R.string.account_create_by_friends_publickey_prompt), "TELOS"));
        mSoltaRixPrivateTv.setText(R.string.telos_account_create_by_friends_privatekey_prompt);
        generateKeyPair();
    }

    @OnClick({R2.id.toolbar_add_iv, R2.id.copy_publickey_tv, R2.id.copy_private_tv, R2.id.backup_account_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_add_iv) {
            // Cleared before generating, because the copied key belongs to the old pair.
            privateKeyCopied = false;
            generateKeyPair();
        } else if (view.getId() == R.id.copy_publickey_tv) {
            // Copying the public key leaves the flag unchanged; only the private key controls
            // leaving the screen.
            CopyUtils.copyTextWithFeedback(this, mCopyPublickeyTv, mEosPublickeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (view.getId() == R.id.copy_private_tv) {
            privateKeyCopied = true;
            CopyUtils.copyTextWithFeedback(this, mCopyPrivateTv, mEosPrivatekeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (view.getId() == R.id.backup_account_btn) {
            // Without a copy, the dialog's confirm button has no listener, so it only dismisses
            // the dialog and the screen stays open.
            if (privateKeyCopied) {
                finish();
            } else {
                new AlertDialog.Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.prompt)
                        .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                        .setPositiveButton(getString(R.string.confirm), null)
                        .create().show();
            }
        }
    }

    // Generates a fresh key pair and shows both keys
    private void generateKeyPair() {

        // A new signer is created on each call, and both keys are read from that same signer
        // instance before either view is updated.
        PrivateKeySigner signer = new PrivateKeySigner();

        String privateKey = signer.getPrivateKey();

        String publicKey = signer.getPublicKey().toString();

        mEosPublickeyTv.setText(publicKey);
        mEosPrivatekeyTv.setText(privateKey);
    }
}
