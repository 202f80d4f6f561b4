package com.melnetix.module.soltarix.activity.wallet.createaccount;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;
import app.wallet.modules.soltarix.R;

/**
 * SoltaRixCreateAccountActivity opens this screen by this route.
 */
@Route(path = "/soltarix/createKeys")
public class SoltaRixCreateKeysActivity extends BaseSoltaRixActivity {

    /**
     * True once the private-key copy button has been tapped for the key pair on screen; it gates
     * leaving through the backup button.
     */
    private boolean privateKeyCopied;

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatImageView mToolbarAddIv;
    AppCompatTextView mCopyPublickeyTv;
    AppCompatTextView mEosPublickeyTv;
    AppCompatTextView mEosPrivatekeyTv;
    AppCompatTextView mCopyPrivateTv;
    AppCompatButton mBackupAccountBtn;
    AppCompatTextView mSoltaRixPublicTv;
    AppCompatTextView mSoltaRixPrivateTv;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createkeys;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getSoltaRixActivityComponent().inject(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.soltarix_account_create_by_friends_title);
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_refresh_white);
        // The shared prompt string takes the chain name through its format placeholder.
        mSoltaRixPublicTv.setText(String.format(getString(R.string.account_create_by_friends_publickey_prompt), "SoltaRix"));
        mSoltaRixPrivateTv.setText(getString(R.string.soltarix_account_create_by_friends_privatekey_prompt));
        // A first key pair is made as soon as the screen is set up.
        generateKeyPair();
    }

    // generates a new key pair and shows it
    private void generateKeyPair() {
        // Each call makes a new signer and so a new key pair; the pair shown before is replaced
        // and not kept.
        PrivateKeySigner privateKeySigner = new PrivateKeySigner();
        String privateKey = privateKeySigner.getPrivateKey();
        String publicKey = privateKeySigner.getPublicKey().toString();
        mEosPublickeyTv.setText(publicKey);
        mEosPrivatekeyTv.setText(privateKey);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            // Reset because the new private key has not been copied yet.
            privateKeyCopied = false;
            generateKeyPair();
        } else if (id == R.id.copy_publickey_tv) {
            CopyUtils.copyTextWithFeedback(this,
                    mCopyPublickeyTv,
                    mEosPublickeyTv.getText().toString().trim(),
                    getString(R.string.copy_privateKey));
        } else if (id == R.id.copy_private_tv) {
            // Set on tap, before and regardless of what the copy itself does.
            privateKeyCopied = true;
            CopyUtils.copyTextWithFeedback(this,
                    mCopyPrivateTv,
                    mEosPrivatekeyTv.getText().toString().trim(),
                    getString(R.string.copy_privateKey));
        } else if (id == R.id.backup_account_btn) {
            // Leaving needs a private-key copy first; otherwise the dialog's only button just
            // closes it, so the screen stays.
            if (privateKeyCopied) {
                finish();
            } else {
                AlertDialog alertDialog =
                        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                                .setTitle(R.string.prompt)
                                .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                                .setPositiveButton(getString(R.string.confirm), null)
                                .create();
                alertDialog.show();
            }
        }
    }

}
