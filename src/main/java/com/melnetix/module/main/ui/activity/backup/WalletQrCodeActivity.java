/*
 * Renders the "QRCODE" string extra as a 400 by 400 QR bitmap and shows it until the dismiss image
 * is tapped. Finishing plays a slide-out toward the top.
 */
package com.melnetix.module.main.ui.activity.backup;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import app.res.common.values.R;
import app.res.common.values.R2;

@Route(path = "/main/walletQrCode")
public class WalletQrCodeActivity extends MainLockActivity {

    @BindView(R2.id.click2dismiss_iv)
    AppCompatImageView mClick2dismissIv;
    @BindView(R2.id.privatekey_qr_iv)
    AppCompatImageView mPrivatekeyQrIv;

    @Override
    public void finish() {
        super.finish();
        // This must follow super.finish to take effect. The 0 means no enter animation for the
        // screen underneath. Because it sits in finish, it applies to the dismiss tap and to any
        // other path through this method.
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_walletqrcode;
    }

    @Override
    public void initViews() {
        String qrCode = getIntent().getStringExtra("QRCODE");
        // The bitmap is built at a fixed 400 by 400 size whatever the screen size, from the extra
        // as passed, with the last argument left null.
        Bitmap bitmap = CodeUtils.createImage(qrCode, 400, 400, null);
        mPrivatekeyQrIv.setImageBitmap(bitmap);
    }

    @OnClick(R2.id.click2dismiss_iv)
    public void onViewClicked(View view) {
        // Checks the id even though only one view is bound to this handler.
        if (view.getId() == R.id.click2dismiss_iv) {
            finish();
        }
    }
}
