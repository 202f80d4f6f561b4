/*
 * Base screen for phone-number flows that turns the SMS-code presenter's error responses into the
 * right human check. That check is an image-code dialog, a face-liveness step behind a camera
 * permission, or a Tencent or Aliyun captcha. The presenter is injected and attached in
 * initInjector, detached in onDestroy, and calls back into the View2 methods here. Captcha results
 * go back through generateSmsCodeWithCheck, while the image-code dialog hands the typed code to
 * the subclass's generateSmsCode. smsCodeDialog and photoView are shared by showGeneratePhoto,
 * generateSmsCodeSuccess and the nested listeners, so one dialog is reused while it stays open.
 */
package com.melnetix.module.account.ui.activity.phone.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.pop.CaptchaFragment;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import app.account.R;
import app.chain.api.ApiUrls;
import org.json.JSONObject;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMobileActivity extends AccountActivity implements MobileContract.View2{

    /**
     * Mode constants for subclasses; nothing in this class reads them.
     */
    public static final int UPDATE_PHONE = 1;
    public static final int ADD_PHONE = 2;
    public static final int REG_PHONE = 0;
    public static final int VERIFY_OLD_PHONE = 3;

    @Inject
    public PhoneSmsCodePresenter<MobileContract.View2> mGenerateSmsCodePresenter;

    /**
     * Image-code dialog built by showGeneratePhoto; it is set back to null once an SMS code is
     * sent successfully, so a later error builds a fresh one.
     */
    AlertDialog smsCodeDialog;
    /**
     * Request code for the camera permission request; onSucceed only navigates when the returned
     * code matches it.
     */
    public static final int REQUEST_CARMERACODE = 4001;
    /**
     * Request code passed along when the face-liveness screen is opened after the camera
     * permission is granted.
     */
    public static final int CREATEORDER_REQUESTCODE = 1036;


    @Override
    public void initInjector() {
        // Injection has to come first so mGenerateSmsCodePresenter is set before attachView is
        // called on it.
        getAccountActivityComponent().injectBaseMobileActivity(this);
        mGenerateSmsCodePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy means replies that arrive later find no view, since the
        // presenter checks isViewAttached before each call back.
        mGenerateSmsCodePresenter.detachView();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        super.onMessageEvent(walletSession);
        // Session events of type 9 or 12 close this screen; other types only go through the parent
        // handler.
        if (walletSession.getType() == 9) {
            finish();
        } else if (walletSession.getType() == 12) {
            finish();
        }
    }

    @Override
    public void showTencentVerifyDialog(final Context context, final String countryCode, final String phone, final String faceCode) {
        // The listener gets the captcha result as JSON; on ret 0 the appid, ticket and randstr are
        // packed into HumanTencentCheckParams and the SMS request is sent again with them and no
        // Aliyun params.
        TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(context, "YOUR_TENCENT_CAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonResult) {
                try {
                    int ret = jsonResult.getInt("ret");
                    if (ret == 0) {
                        HumanTencentCheckParams humanTencentCheckParams = new HumanTencentCheckParams(jsonResult.getString
                                ("appid"), jsonResult.getString("ticket"), jsonResult.getString("randstr"));
                        // The three strings received here are forwarded unchanged and in the same
                        // order, so they line up with what the presenter passed in.
                        mGenerateSmsCodePresenter.generateSmsCodeWithCheck(countryCode, phone, faceCode, humanTencentCheckParams, null);
                    } else if (ret == -1001) {
                        //获取验证码告知错误信息
                        onError(jsonResult.getString("info"));
                    }
                } catch (org.json.JSONException e) {
                    // A missing key or a non-int ret lands here; it is only printed, so the user
                    // sees no message.
                    e.printStackTrace();
                }
            }
        }, null);
        tCaptchaDialog.show();
    }

    @Override
    public void showAliyunVerifyDialog(Context context, final String countryCode, final String photoUrl, final String faceCode) {
        // A new fragment is built on each call; the listener keeps a reference to it so it can
        // dismiss it after a successful check.
        final CaptchaFragment captchaFragment = new CaptchaFragment();
        captchaFragment.setListener(new CaptchaFragment.CaptchaResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only on success is the fragment dismissed; on failure it stays open and the
                    // message is shown through onError.
                    if (jsonObject.optBoolean("success")) {
                        captchaFragment.dismiss();
                        HumanAliyunCheckParams humanAliyunCheckParams = new HumanAliyunCheckParams();
                        humanAliyunCheckParams.setCsessionid(jsonObject.optString("sessionid"));
                        // Platform and scene are fixed values; only the session id, sig and token
                        // come from the captcha result.
                        humanAliyunCheckParams.setPlatform(1);
                        humanAliyunCheckParams.setScene("nc_register_h5");
                        humanAliyunCheckParams.setSig(jsonObject.optString("sig"));
                        humanAliyunCheckParams.setToken(jsonObject.optString("nc_token"));
                        // Sends the SMS request again with only the Aliyun params set and the
                        // Tencent slot null.
                        mGenerateSmsCodePresenter.generateSmsCodeWithCheck(countryCode, photoUrl, faceCode, null, humanAliyunCheckParams);
                    } else {
                        onError(jsonObject.optString("message"));
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        captchaFragment.show(getSupportFragmentManager(),"");
    }

    @Override
    public void showGeneratePhoto() {
        // If the dialog is still open and its image view exists, only the picture is reloaded
        // instead of building a second dialog.
        if (smsCodeDialog != null && smsCodeDialog.isShowing() && photoView != null) {
            // The current time in milliseconds is appended, so each load uses a different URL and
            // Glide does not reuse a cached picture.
            Glide.with(this).load(ApiUrls.getVerifyPhotoUrl(mGenerateSmsCodePresenter.getCaptchaUrl() + "&time=" + System.currentTimeMillis())).into(photoView);
        } else {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.alertdialog_generatecode, null, false);
            EditText editText = (EditText) dialogView.findViewById(R.id.generatecode_edit);
            photoView = (AppCompatImageView) dialogView.findViewById(R.id.generatecode_iv);
            Glide.with(this).load(ApiUrls.getVerifyPhotoUrl(mGenerateSmsCodePresenter.getCaptchaUrl() + "&time=" + System.currentTimeMillis())).into(photoView);
            // Tapping the picture reloads it with a fresh timestamp.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Glide.with(BaseMobileActivity.this).load(ApiUrls.getVerifyPhotoUrl(mGenerateSmsCodePresenter.getCaptchaUrl() + "&time=" + System.currentTimeMillis())).into(photoView);
                }
            });
            // Both buttons get null listeners here; the positive one is replaced in
            // SoftInputShowListener.onShow, so a tap can check the input without the dialog
            // closing by itself.
            smsCodeDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                    .setView(dialogView)
                    .setPositiveButton(getString(R.string.confirm), null)
                    .setNegativeButton(getString(R.string.cancle), null)
                    .create();
            smsCodeDialog.setOnShowListener(new SoftInputShowListener(this, editText));
            smsCodeDialog.show();
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            // The dialog width is set to 80% of the display width; on a display 1080 pixels wide
            // that is 864.
            WindowManager.LayoutParams lp = smsCodeDialog.getWindow().getAttributes();
            //设置宽度
            lp.width = (int) (display.getWidth() * 0.8);
            Window win = smsCodeDialog.getWindow();
            if (win != null) {
                win.setAttributes(lp);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText in the dialog take the soft
                // keyboard, and the soft input mode asks for the keyboard to stay visible.
                win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    /**
     * Image view of the current image-code dialog, reused by the refresh branch of
     * showGeneratePhoto and by its tap listener.
     */
    private AppCompatImageView photoView;
    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission() {
        // Asks for CAMERA under REQUEST_CARMERACODE; when a rationale is needed, a dialog lets the
        // user resume or cancel the request.
        AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(Manifest.permission.CAMERA)
                .rationale((requestCode, executor) -> {
                        new AlertDialog.Builder(BaseMobileActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> executor.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> executor.cancel())
                                .show();
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {// 权限申请成功回调。
                        // On grant, opens the face-liveness route for a result under
                        // CREATEORDER_REQUESTCODE.
                        if (requestCode == REQUEST_CARMERACODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/faceLievenss").navigation(BaseMobileActivity.this, CREATEORDER_REQUESTCODE);
                        }
                    }

                    // A denial is ignored.
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {// 权限申请失败回调。
                    }
                })
                .start();
    }

    @Override
    public void showGenerateFace() {
        // The dialog cannot be cancelled and has only a confirm button, so the user leaves it only
        // by confirming, which starts the camera permission request.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    requestCameraPermission();
                })
                .create()
                .show();
    }

    /**
     * Receives the trimmed, non-empty code typed into the image-code dialog.
     */
    public abstract void generateSmsCode(String smsCode);


    @Override
    public void generateSmsCodeSuccess() {
        // Closes and forgets the image-code dialog so the next showGeneratePhoto builds a fresh
        // one.
        if (smsCodeDialog != null && smsCodeDialog.isShowing()) {
            smsCodeDialog.dismiss();
            smsCodeDialog = null;
        }
    }

    /**
     * Static nested class holding an explicit activity reference; on show it raises the keyboard
     * for the code field and installs the confirm handler.
     */
    private static class SoftInputShowListener implements DialogInterface.OnShowListener {
        final BaseMobileActivity activity;
        final EditText text;

        SoftInputShowListener(BaseMobileActivity activity, EditText text) {
            this.activity = activity;
            this.text = text;
        }

        @Override
        public void onShow(DialogInterface dialog) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
            // Reads activity.smsCodeDialog, which already points to this dialog because it is
            // assigned before show() is called.
            activity.smsCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new ConfirmClickListener(this));
        }
    }

    private static class ConfirmClickListener implements View.OnClickListener {
        final SoftInputShowListener listener;

        ConfirmClickListener(SoftInputShowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Whitespace-only input counts as empty and gives an error; the dialog stays open
            // either way, since this handler never dismisses it.
            if (TextUtils.isEmpty(listener.text.getText().toString().trim())) {
                listener.activity.onError(listener.activity.getString(R.string.code_cannot_be_empty));
            } else {
                listener.activity.generateSmsCode(listener.text.getText().toString().trim());
            }
        }
    }
}
