/*
 * Screen, reached at route "/bos/createKeys", that generates a new key pair and shows both keys
 * with copy buttons. The toolbar action makes a new pair. The backup button closes the screen only
 * after the private key has been copied since the last generation; otherwise it shows a reminder
 * dialog.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.utils.CopyUtils;

import com.chain.core.bos.R;
import com.chain.core.bos.R2;
import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

@Route(path = "/bos/createKeys")
public class BosCreateKeysActivity extends BaseBosActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.eos_publickey_tv)
    AppCompatTextView mEosPublickeyTv;
    @BindView(R2.id.copy_publickey_tv)
    AppCompatTextView mCopyPublickeyTv;
    @BindView(R2.id.eos_privatekey_tv)
    AppCompatTextView mEosPrivatekeyTv;
    @BindView(R2.id.copy_private_tv)
    AppCompatTextView mCopyPrivateTv;
    @BindView(R2.id.backup_account_btn)
    AppCompatButton mBackupAccountBtn;
    @BindView(R2.id.eos_force_public_tv)
    AppCompatTextView mSoltaRixPublicTv;
    @BindView(R2.id.eos_force_private_tv)
    AppCompatTextView mSoltaRixPrivateTv;
    /**
     * Set true when the private key is copied and reset whenever a new pair replaces it. It gates
     * finishing the screen.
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
        mToolbarTitleTv.setText(R.string.bos_account_create_by_friends_title);
        // The toolbar's add icon is shown with a refresh image and acts as the regenerate button.
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_refresh_white);
        // The shared prompt string is formatted with "BOS" as its argument.
        mSoltaRixPublicTv.setText(String.format(getString(R.string.account_create_by_friends_publickey_prompt), "BOS"));
        mSoltaRixPrivateTv.setText(R.string.bos_account_create_by_friends_privatekey_prompt);

        generateKeyPair();
    }

    /**
     * A new PrivateKeySigner is made for each call, so each call shows a new pair. The old keys
     * survive only if they were copied before.
     */
    private void generateKeyPair() {

        PrivateKeySigner signer = new PrivateKeySigner();

        String privateKey = signer.getPrivateKey();
        String publicKey = signer.getPublicKey().toString();

        mEosPublickeyTv.setText(publicKey);
        mEosPrivatekeyTv.setText(privateKey);

    }

    @OnClick({R2.id.toolbar_add_iv, R2.id.copy_publickey_tv, R2.id.copy_private_tv, R2.id.backup_account_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            // The flag is reset before regenerating, because the new private key has not been
            // copied yet.
            privateKeyCopied = false;
            generateKeyPair();
        } else if (id == R.id.copy_publickey_tv) {
            CopyUtils.copyTextWithFeedback(BosCreateKeysActivity.this, mCopyPublickeyTv, mEosPublickeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.copy_private_tv) {
            privateKeyCopied = true;
            CopyUtils.copyTextWithFeedback(BosCreateKeysActivity.this, mCopyPrivateTv, mEosPrivatekeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.backup_account_btn) {
            // Finishing requires a copy of the current private key. Otherwise a dialog appears
            // whose confirm button has no listener and just dismisses it.
            if (privateKeyCopied) {
                finish();
            } else {
                new AlertDialog.Builder(BosCreateKeysActivity.this, R.style.BDAlertDialog)
                        .setTitle(R.string.prompt)
                        .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                        .setPositiveButton(getString(R.string.confirm), null).create().show();
            }
        }
    }
}
