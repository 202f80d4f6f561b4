/*
 * Shows a WIF string passed in by the caller, reusing the private-key layout with its own toolbar
 * title and done-button text. Its actions mirror the private-key screen: copy with feedback, open
 * the QR view, or finish. The companion binding class wires the three click targets to
 * onViewClicked.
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
 * Callers reach this screen through this path and pass the value in the "WIF" string extra.
 */
@Route(path = "/main/backupWIFPath")
public class BackUpWIFActivity extends MainLockActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.privatekey_tv)
    AppCompatTextView mPrivatekeyTv;
    @BindView(R2.id.copy_private_tv)
    AppCompatTextView mCopyPrivateTv;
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
        mToolbarTitleTv.setText(R.string.manage_wallet_backup_wif);
        String wif = getIntent().getStringExtra("WIF");
        mPrivatekeyTv.setText(wif);
        // The shared layout's done button carries another label here, so that label is replaced
        // after the views are bound.
        mPrivatekeyCopyDoneBtn.setText(R.string.restore_wif_success);
    }


    /**
     * copy_qr_tv is listed as a click source even though no field holds it, and the binder still
     * finds it by id and attaches the listener.
     */
    @OnClick({R2.id.copy_private_tv, R2.id.privatekey_copy_done_btn, R2.id.copy_qr_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.copy_private_tv) {
            // The copy label differs from the private-key screen, and the copied value is the
            // displayed text, trimmed.
            CopyUtils.copyTextWithFeedback(this, mCopyPrivateTv, mPrivatekeyTv.getText().toString().trim(), getString(R.string.copy_wif));
        } else if (i == R.id.privatekey_copy_done_btn) {
            finish();
        } else if (i == R.id.copy_qr_tv) {
            // Sends the same text to the QR screen under the "QRCODE" key, with the same enter and
            // exit animations as the private-key screen.
            ARouter.getInstance().build("/main/walletQrCode")
                    .withString("QRCODE", mPrivatekeyTv.getText().toString().trim())
                    .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                    .navigation();
        }
    }
}
