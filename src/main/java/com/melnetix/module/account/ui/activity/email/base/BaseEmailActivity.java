/*
 * Base screen for the email-code flows. It shows the extra checks the presenter asks for and feeds
 * their results back into the presenter. An image-code dialog collects a typed code and hands it
 * to the subclass's generateEmailCode. The Tencent and Aliyun captcha callbacks resubmit through
 * submitEmailCodeWithVerify with their check params, and the face prompt asks for camera
 * permission and then opens the face route. The presenter is attached in initInjector and detached
 * in onDestroy, and emailCodeDialog and emailCodeImageView are shared by showGeneratePhoto, the
 * image refresh click and generateEmailCodeSuccess.
 */
package com.melnetix.module.account.ui.activity.email.base;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.bean.HumanAliyunCheckParams;
import com.melnetix.module.common.bean.HumanTencentCheckParams;
import com.melnetix.module.common.pop.CaptchaFragment;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.wallet.module.account.R;
import app.chain.api.ApiUrls;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEmailActivity extends AccountActivity implements EmailContract.EmailView {

    public static final int ADD_EMAIL = 2;
    public static final int UPDATE_EMAIL = 1;

    public static final int REG_EMAIL = 0;
    public static final int VERIFY_OLD_EMAIL = 3;

    public static final int CLOUD_EMAIL = 3;

    /**
     * Request code passed to AndPermission; onSucceed navigates only when the callback carries
     * this same code.
     */
    public static final int REQUEST_CARMERACODE = 4002;
    /**
     * Request code under which the face route is started, so its result comes back to this
     * activity as 1037.
     */
    public static final int CREATEORDER_REQUESTCODE = 1037;
    /**
     * Set by dagger through injectBaseEmailActivity. It must be non-null before initInjector
     * attaches it, and every dialog callback here submits through it.
     */
    @Inject
    public EmailCodePresenter<EmailContract.EmailView> mGenerateEmailCodePresenter;
    /**
     * Non-null while the image-code dialog exists. showGeneratePhoto reuses it while it is
     * showing, and a successful request dismisses and clears it so the next prompt builds a new
     * dialog.
     */
    AlertDialog emailCodeDialog;
    private AppCompatImageView emailCodeImageView;

    @Override
    public void generateEmailCodeSuccess() {
        // Called by the presenter after the code request succeeds; only the image-code dialog is
        // closed here, while the Aliyun fragment is dismissed in its own callback.
        if (emailCodeDialog != null && emailCodeDialog.isShowing()) {
            emailCodeDialog.dismiss();
            emailCodeDialog = null;
        }
    }

    /**
     * 验证邮箱，以获取邮箱验证码
     */
    public abstract void generateEmailCode(String photoCode);

    @Override
    public void showGeneratePhoto() {
        // A second request while the dialog is open only reloads the picture. The current time
        // appended to the URL makes every load a distinct URL, so Glide fetches a new image
        // instead of serving a cached one.
        if (emailCodeDialog != null && emailCodeDialog.isShowing() && emailCodeImageView != null) {
            Glide.with(this)
                    .load(ApiUrls.getVerifyPhotoUrl(mGenerateEmailCodePresenter.getCaptchaUrl() + "&time=" + System.currentTimeMillis()))
                    .into(emailCodeImageView);
            return;
        }

        // Otherwise a new dialog is inflated; the edit field is final so the confirm listener
        // below can read it.
        View alertView = LayoutInflater.from(this).inflate(R.layout.alertdialog_generatecode, null, false);
        final EditText photoGenerateCode = alertView.findViewById(R.id.generatecode_edit);
        emailCodeImageView = alertView.findViewById(R.id.generatecode_iv);
        Glide.with(this).load(ApiUrls.getVerifyPhotoUrl(String.format("%s&time=%d", mGenerateEmailCodePresenter.getCaptchaUrl(), System.currentTimeMillis()))).into(emailCodeImageView);

        // Tapping the image reloads it with a new timestamp, giving the user a different code to
        // read.
        emailCodeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.with(BaseEmailActivity.this)
                        .load(ApiUrls.getVerifyPhotoUrl(mGenerateEmailCodePresenter.getCaptchaUrl() + "&time=" + System.currentTimeMillis()))
                        .into(emailCodeImageView);
            }
        });

        // Both buttons get null listeners here. The positive one is replaced in onShow so that a
        // tap does not dismiss the dialog, and the negative one simply closes it.
        emailCodeDialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setView(alertView)
                .setPositiveButton(getString(R.string.confirm), null)
                .setNegativeButton(getString(R.string.cancle), null)
                .create();

        emailCodeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(photoGenerateCode, InputMethodManager.SHOW_IMPLICIT);
                // getButton returns the button only after show, which is why the listener is set
                // here. A blank entry raises an error and leaves the dialog open; otherwise the
                // trimmed code goes to generateEmailCode, and the dialog stays until
                // generateEmailCodeSuccess closes it.
                emailCodeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(photoGenerateCode.getText().toString().trim())) {
                            onError(getString(R.string.code_cannot_be_empty));
                        } else {
                            generateEmailCode(photoGenerateCode.getText().toString().trim());
                        }
                    }
                });
            }
        });
        emailCodeDialog.show();

        // Size is taken from the display after show: 35% of the height and 70% of the width,
        // truncated. A 1080 by 1920 screen gives a window 756 wide and 672 tall.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = emailCodeDialog.getWindow().getAttributes();
        attributes.height = (int) (defaultDisplay.getHeight() * 0.35);
        attributes.width = (int) (defaultDisplay.getWidth() * 0.7);
        Window window = emailCodeDialog.getWindow();
        if (window != null) {
            window.setAttributes(attributes);
            // Clearing FLAG_ALT_FOCUSABLE_IM and forcing the keyboard visible let the code field
            // take text input inside the dialog.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void initInjector() {
        // Injection must come first so the presenter exists before attachView; the base class's
        // own injection runs afterwards.
        getAccountActivityComponent().injectBaseEmailActivity(this);
        mGenerateEmailCodePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy makes later presenter callbacks find no attached view
        // and skip their view calls.
        mGenerateEmailCodePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showTencentVerifyDialog(Context context, String email, String photoCode, String faceCode) {
        // The listener gets the captcha result as JSON. A ret of 0 resubmits the request, -1001
        // shows the info text, and any other ret value is ignored.
        TCaptchaDialog captcha = new TCaptchaDialog(context, "YOUR_TCAPTCHA_APP_ID", new TCaptchaVerifyListener() {
            @Override
            public void onVerifyCallback(JSONObject jsonObject) {
                try {
                    final int ret = jsonObject.getInt("ret");
                    if (ret == 0) {
                        jsonObject.getString("ticket");
                        jsonObject.getString("appid");
                        jsonObject.getString("randstr");
                        // appid, ticket and randstr become the Tencent params and the Aliyun slot
                        // stays null. A missing key throws JSONException, which is only printed,
                        // so nothing is submitted.
                        HumanTencentCheckParams params = new HumanTencentCheckParams(jsonObject.getString("appid"), jsonObject.getString("ticket"), jsonObject.getString("randstr"));
                        mGenerateEmailCodePresenter.submitEmailCodeWithVerify(email, photoCode, faceCode, params, null);
                    } else if (ret == -1001) {
                        onError(jsonObject.getString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
        captcha.show();
    }

    /**
     * Runs on the main thread so finish is called from the UI thread; the base handler runs first
     * for every event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(WalletSession session) {
        super.onMessageEvent(session);
        // Both event types close this screen
        if (session.getType() == 9) {
            finish();
        } else if (session.getType() == 11) {
            finish();
        }
    }

    @Override
    public void showAliyunVerifyDialog(Context context, String email, String photoCode, String faceCode) {
        final CaptchaFragment captchaFragment = new CaptchaFragment();
        // The result arrives as a JSON string; malformed text throws and is printed, and nothing
        // is submitted.
        captchaFragment.setListener(result -> {
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optBoolean("success")) {
                    // On success the fragment is dismissed before resubmitting, with sessionid,
                    // sig and nc_token copied into the Aliyun params, platform 1 and the fixed
                    // scene, and the Tencent slot left null. A false or missing success shows the
                    // message field instead.
                    captchaFragment.dismiss();
                    HumanAliyunCheckParams params = new HumanAliyunCheckParams();
                    params.setCsessionid(jsonObject.optString("sessionid"));
                    params.setPlatform(1);
                    params.setScene("nc_register_h5");
                    params.setSig(jsonObject.optString("sig"));
                    params.setToken(jsonObject.optString("nc_token"));
                    mGenerateEmailCodePresenter.submitEmailCodeWithVerify(email, photoCode, faceCode, null, params);
                } else {
                    onError(jsonObject.optString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        captchaFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showGenerateFace() {
        // Not cancelable and has only a confirm button, so the only way out of the prompt is the
        // camera permission request.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), (dialog1, which) -> {
                    requestCameraPermission();
                })
                .create();
        dialog.show();
    }

    private void requestCameraPermission() {
        // If a rationale is needed, a dialog lets the user resume or cancel the request. A refusal
        // reaches onFailed, which does nothing, so the face step just stops.
        AndPermission.with(this)
                .requestCode(REQUEST_CARMERACODE)
                .permission(Manifest.permission.CAMERA)
                .rationale((requestCode, rationale) -> new AlertDialog.Builder(this, R.style.BDAlertDialog)
                        .setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_camera_warming)
                        .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                        .setNegativeButton(getString(R.string.cancle),
                                (dialog, which) -> rationale.cancel()).show())
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        if (requestCode == REQUEST_CARMERACODE) {
                            // When the permission is granted, the face route opens for a result
                            // under CREATEORDER_REQUESTCODE.
                            ARouter.getInstance()
                                    .build("/eth/faceLievenss")
                                    .navigation(BaseEmailActivity.this, CREATEORDER_REQUESTCODE);
                        }
                    }
                }).start();
    }
}
