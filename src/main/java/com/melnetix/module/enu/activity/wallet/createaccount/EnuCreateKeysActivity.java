/*
 * Screen that generates a key pair with PrivateKeySigner and shows both keys as text, with a copy
 * action for each and a toolbar refresh icon that makes a new pair. The backup button closes the
 * screen only if the private key has been copied since the last generation; otherwise it shows a
 * reminder dialog and stays open.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import com.melnetix.module.common.data.eos_sdk.crypto.ec.PrivateKeySigner;

import v.app.modules.enu.R;

/**
 * The create-account screen's create_keys_tv link navigates to this path.
 */
@Route(path = "/enu/createKeys")
public class EnuCreateKeysActivity extends BaseEnuActivity {

    // set once the private key has been copied, so the backup button may close the screen
    private boolean privateKeyShown;


    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.eos_force_public_tv)
    AppCompatTextView mSoltaRixPublicTv;
    @BindView(R.id.eos_publickey_tv)
    AppCompatTextView mEosPublickeyTv;
    @BindView(R.id.copy_publickey_tv)
    AppCompatTextView mCopyPublickeyTv;
    @BindView(R.id.eos_force_private_tv)
    AppCompatTextView mSoltaRixPrivateTv;
    @BindView(R.id.eos_privatekey_tv)
    AppCompatTextView mEosPrivatekeyTv;
    @BindView(R.id.copy_private_tv)
    AppCompatTextView mCopyPrivateTv;
    @BindView(R.id.backup_account_btn)
    AppCompatButton mBackupAccountBtn;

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
        mToolbarTitleTv.setText(R.string.enu_account_create_by_friends_title);
        // The toolbar's add icon is reused here as the refresh button that regenerates keys.
        mToolbarAddIv.setVisibility(View.VISIBLE);
        mToolbarAddIv.setImageResource(R.drawable.ic_refresh_white);


        // The prompt resource's format placeholder receives the label "ENU".
        mSoltaRixPublicTv.setText(String.format(getString(R.string.account_create_by_friends_publickey_prompt), "ENU"));
        mSoltaRixPrivateTv.setText(R.string.enu_account_create_by_friends_privatekey_prompt);


        // A pair is generated as soon as the views are set up, so the screen never shows empty
        // keys.
        generateKeyPair();

    }

    /**
     * The keys are held only in the two text views; the copy handlers read them back from there,
     * so what gets copied is always what is on screen.
     */
    private void generateKeyPair() {
        PrivateKeySigner keyPair = new PrivateKeySigner();
        String privatekey = keyPair.getPrivateKey();
        String publickey = keyPair.getPublicKey().toString();

        mEosPublickeyTv.setText(publickey);
        mEosPrivatekeyTv.setText(privatekey);
    }

    @OnClick({R.id.toolbar_add_iv, R.id.copy_publickey_tv, R.id.copy_private_tv, R.id.backup_account_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.toolbar_add_iv) {
            // Cleared before regenerating, so a copy of the old private key no longer counts as a
            // backup of the new one.
            privateKeyShown = false;
            generateKeyPair();
        } else if (id == R.id.copy_publickey_tv) {
            CopyUtils.copyTextWithFeedback(EnuCreateKeysActivity.this, mCopyPublickeyTv, mEosPublickeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.copy_private_tv) {
            // Set on the tap itself, before the copy runs.
            privateKeyShown = true;
            CopyUtils.copyTextWithFeedback(EnuCreateKeysActivity.this, mCopyPrivateTv, mEosPrivatekeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (id == R.id.backup_account_btn) {
            if (privateKeyShown) {
                finish();
            } else {
                // The confirm button has no listener, so it only dismisses the dialog and the user
                // stays on this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BDAlertDialog);
                builder.setTitle(R.string.prompt)
                        .setMessage(getString(R.string.create_wallet_success_copy_eos_privateKey_prompt))
                        .setPositiveButton(getString(R.string.confirm), null)
                        .create()
                        .show();
            }
        }
    }
}
