/*
 * Shows a private key passed in by the caller and offers three actions on it: copying it with
 * on-screen feedback, opening a QR view of it, or closing the screen. The layout, toolbar and
 * initViews overrides supply what the MainLockActivity base uses. The companion binding class
 * fills the annotated fields and sends all three clicks to onViewClicked.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.utils.CopyUtils;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import app.res.common.values.R;
import app.res.common.values.R2;

/**
 * Other screens open this one through this router path and must put the key in the "PRIVATEKEY"
 * string extra that initViews reads.
 */
@Route(path = "/main/backUpPrivateKey")
public class BackUpPrivateKeyActivity extends MainLockActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.privatekey_tv)
    AppCompatTextView mPrivatekeyTv;
    @BindView(R2.id.copy_private_tv)
    AppCompatTextView mCopyPrivateTv;
    @BindView(R2.id.copy_qr_tv)
    AppCompatTextView mCopyQrTv;
    @BindView(R2.id.privatekey_copy_done_btn)
    AppCompatButton mPrivatekeyCopyDoneBtn;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_privatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_privatekey);
        // If the extra is absent, getStringExtra returns null and that null is what reaches
        // setText.
        String privateKey = getIntent().getStringExtra("PRIVATEKEY");
        mPrivatekeyTv.setText(privateKey);
    }


    @OnClick({R2.id.copy_private_tv, R2.id.privatekey_copy_done_btn, R2.id.copy_qr_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.copy_private_tv) {
            // Copies the text as shown, trimmed, rather than the raw extra, and passes
            // mCopyPrivateTv along as the view tied to the feedback.
            CopyUtils.copyTextWithFeedback(this, mCopyPrivateTv, mPrivatekeyTv.getText().toString().trim(), getString(R.string.copy_privateKey));
        } else if (i == R.id.privatekey_copy_done_btn) {
            finish();
        } else if (i == R.id.copy_qr_tv) {
            // The route and the "QRCODE" key match what WalletQrCodeActivity declares and reads.
            // The QR screen slides in from the bottom while this one fades out, and its own finish
            // plays the matching slide-out.
            ARouter.getInstance().build("/main/walletQrCode")
                    .withString("QRCODE", mPrivatekeyTv.getText().toString().trim())
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();
        }
    }
}
