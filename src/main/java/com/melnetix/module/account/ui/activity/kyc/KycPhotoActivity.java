/*
 * Opens a camera view for photographing an identity document and returns the saved photo to the
 * caller. The card type arrives in the "CARDTYPE" extra and is passed unchanged to the camera
 * view. When a capture comes back, the bitmap is saved as a JPEG through MediaUtils. Its Uri is
 * then returned under "CARMERA_PHOTO" with RESULT_OK, and the activity closes. The camera view is
 * paused and resumed together with the activity.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.BaseAccountActivity;
import com.melnetix.module.common.utils.MediaUtils;
import com.melnetix.module.common.utils.FileNameUtils;
import com.melnetix.module.common.widgets.camera.JCameraView;
import com.melnetix.module.common.widgets.camera.listener.JCameraListener;

@Route(path = "/account/kycPhoto")
public class KycPhotoActivity extends BaseAccountActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.jcameraview)
    JCameraView mJcameraview;



    @Override
    public void finish() {
        // The transition override follows finish, so the screen slides out toward the top with no
        // enter animation for the screen underneath.
        super.finish();
        /*关闭动画*/
        overridePendingTransition(0, R.anim.anim_slide_out_from_top);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_kycphoto;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.bind_kyc_identity_photo_prompt);
        mToolbar.setNavigationIcon(R.drawable.ic_close_white);
        Intent intent = getIntent();
        // This is null if the caller set no extra, and the camera view receives it as is.
        String cardType =  intent.getStringExtra("CARDTYPE");
        mJcameraview.setCardType(cardType);
        //设置监听
        mJcameraview.setJCameraLisenter(new JCameraListener() {
            @Override
            public void onCapture(Bitmap bitmap) {
                // A timestamp joined to a random UUID keeps names distinct even for two captures
                // in the same millisecond, and FileNameUtils derives the stored name from it.
                String fileName = FileNameUtils.getFileName(System.currentTimeMillis() + java.util.UUID.randomUUID().toString());
                Uri uri = MediaUtils.saveImage(KycPhotoActivity.this, bitmap, fileName + ".jpg", "image/jpeg", Bitmap.CompressFormat.JPEG);
                Intent intent = new Intent();
                // The caller must read the result under this exact key, spelling included.
                intent.putExtra("CARMERA_PHOTO", uri);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity's lifecycle so the camera view pauses and resumes in step with the
        // screen.
        mJcameraview.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJcameraview.onResume();
    }
}
