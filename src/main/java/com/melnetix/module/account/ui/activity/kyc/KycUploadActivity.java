/*
 * Collects the data for a KYC upload (a name, an ID number, a chosen card type and a card photo)
 * and sends it together with a face image. The submit button is enabled only while all four are
 * present. Tapping it shows a face prompt, and startCapture then opens the face liveness screen
 * once permissions are granted. That screen's result goes to presenter4.submitBestFace, and
 * returnGenerateFace later passes every collected field to presenter4.uploadKyc. presenter4 must
 * be injected and attached in initInjector before these calls and is detached in onDestroy.
 */
package com.melnetix.module.account.ui.activity.kyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.melnetix.module.account.R;
import com.melnetix.module.account.R2;
import com.melnetix.module.account.ui.activity.base.AccountActivity;
import com.melnetix.module.common.widgets.imageview.RoundedImageView;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.wallet.AppDataManager;
import rx.Observable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/account/kycUpload")
public class KycUploadActivity extends AccountActivity implements KycUploadContract.View2 {

    /**
     * Request code for the card photo screen; onActivityResult reads the photo Uri for this code.
     */
    public static final int PHOTO_REQUESTCODE = 3000;
    /**
     * Request code given to AndPermission; onSucceed acts only on this value.
     */
    public static final int REQUEST_CARMERACODE = 4000;

    /**
     * Request code for the face liveness screen, whose result carries the face image string under
     * BESTFACEIMAGE.
     */
    public static final int CREATEORDER_REQUESTCODE = 1035;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                mToolbar;
    @BindView(R2.id.kycupload_name_tv)
    AppCompatEditText      mKycuploadNameTv;
    @BindView(R2.id.area_code_number_tv)
    AppCompatTextView      mAreaCodeNumberTv;
    @BindView(R2.id.kycupload_idtype_ll)
    LinearLayout           mKycuploadIdtypeLl;
    @BindView(R2.id.kycupload_idcard_edit)
    AppCompatEditText      mKycuploadIdcardEdit;
    @BindView(R2.id.kycupload_headimg_iv)
    RoundedImageView       mKycuploadHeadimgIv;
    @BindView(R2.id.kycupload_submit_btn)
    AppCompatButton        mKycuploadSubmitBtn;
    /**
     * Upload presenter, null until the injectKycUploadActivity call in initInjector fills it.
     */
    @Inject
    KycUploadPresenter<KycUploadContract.View2> presenter4;

    /**
     * Card photo returned by the photo screen; it stays null until a photo comes back, which keeps
     * the submit button disabled.
     */
    private Uri photoUri;
    /**
     * idCard, passport or driverLicense once chosen in showIdTypeDialog, otherwise null; it is
     * also sent to the photo screen as CARDTYPE.
     */
    private String cardType;

    @Override
    public int getLayoutId() {
        return R.layout.account_activity_kycupload;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Requests camera and storage permissions, then opens the card photo screen for "PHOTO"
     * or the face liveness screen otherwise.
     */
    protected void startCapture(String captureType) {
        // The three permissions are requested together. If the system asks for a rationale, the
        // dialog lets the user resume or cancel the request, and capture proceeds only from
        // onSucceed.
        AndPermission.with(KycUploadActivity.this)
                .requestCode(REQUEST_CARMERACODE)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new AlertDialog.Builder(KycUploadActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_camera_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        rationale.cancel();
                                    }
                                }).show();

                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        switch (requestCode) {
                            case REQUEST_CARMERACODE: {
                                // Any captureType other than PHOTO, such as the FACE passed from
                                // showFaceDialog, opens the liveness screen.
                                if ("PHOTO".equals(captureType)) {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/account/kycPhoto")
                                            .withString("CARDTYPE", cardType)
                                            .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(KycUploadActivity.this,
                                                    R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                                            .navigation(KycUploadActivity.this, PHOTO_REQUESTCODE);
                                } else {
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eth/faceLievenss")
                                            .navigation(KycUploadActivity.this, CREATEORDER_REQUESTCODE);
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView because presenter4 is null until the component
        // fills it; the view is attached before the base class's initInjector runs.
        getAccountActivityComponent().injectKycUploadActivity(this);
        presenter4.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.bind_kyc_status_default);

        // combineLatest emits once both fields have reported text, and RxTextView reports the
        // current text on subscribe, so the button state is set right away. photoUri and cardType
        // are read inside but not observed, so changes to them do not re-run this check;
        // onActivityResult and showIdTypeDialog recompute the same condition themselves.
        Observable.combineLatest(RxTextView.textChanges(mKycuploadNameTv), RxTextView.textChanges(mKycuploadIdcardEdit), new rx.functions.Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence name, CharSequence card) {
                // Example: with name "Ann" and card "  ", the card trims to empty, so the result
                // is false even when a photo and card type are set.
                return !TextUtils.isEmpty(name.toString().trim()) && !TextUtils.isEmpty(card.toString().trim()) && photoUri != null && !TextUtils.isEmpty(cardType);
            }
        }).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mKycuploadSubmitBtn).call(aBoolean);
            }
        });

        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // opens one face dialog.
        RxView.clicks(mKycuploadSubmitBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showFaceDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled capture, leave photoUri and the button
        // state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHOTO_REQUESTCODE) {
                photoUri = data.getParcelableExtra("CARMERA_PHOTO");
                Glide.with(this).load(photoUri).dontAnimate().into(mKycuploadHeadimgIv);
                // The same four-part check as in initViews is repeated here because a new photoUri
                // does not trigger the text-change stream.
                RxView.enabled(mKycuploadSubmitBtn).call(!TextUtils.isEmpty(mKycuploadNameTv.getText().toString().trim()) && !TextUtils.isEmpty(mKycuploadIdcardEdit.getText().toString().trim()) && photoUri != null && !TextUtils.isEmpty(cardType));
            } else if (requestCode == CREATEORDER_REQUESTCODE) {
                String bestFaceBase64 = data.getStringExtra("BESTFACEIMAGE");
                // The face string goes to the presenter rather than starting the upload; the
                // upload itself begins in returnGenerateFace.
                presenter4.submitBestFace(bestFaceBase64);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy drops the presenter's link to this view as the screen
        // is torn down.
        presenter4.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.kycupload_idtype_ll, R2.id.kycupload_headimg_iv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.kycupload_idtype_ll) {
            showIdTypeDialog();
        } else if (id == R.id.kycupload_headimg_iv) {
            // A card type must be chosen first, because startCapture sends cardType to the photo
            // screen.
            if (TextUtils.isEmpty(cardType)) {
                onError(getString(R.string.please_choose_cardtype));
            } else {
                startCapture("PHOTO");
            }
        }
    }

    private void showIdTypeDialog() {
        // The national ID entry is offered only for the CN language, which shifts every later
        // index by one: index 0 means idCard with CN and passport without it.
        boolean isCn = AppDataManager.getInstance().getLanguage().isCn();
        ArrayList<String> items = new ArrayList<>();
        if (isCn) {
            items.add(getString(R.string.user_idcard));
        }
        items.add(getString(R.string.user_passport));
        items.add(getString(R.string.user_driverlicense));
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, items);


        // Passing -1 preselects no row, so a choice is registered only when the user taps one.
        new AlertDialog.Builder(KycUploadActivity.this, R.style.BDAlertDialog)
                .setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isCn) {
                            if (which == 0) {
                                cardType = "idCard";
                                mAreaCodeNumberTv.setText(getString(R.string.user_idcard));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_black));
                            } else if (which == 1) {
                                cardType = "passport";
                                mAreaCodeNumberTv.setText(getString(R.string.user_passport));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_black));
                            } else if (which == 2) {
                                cardType = "driverLicense";
                                mAreaCodeNumberTv.setText(getString(R.string.user_driverlicense));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_black));
                            } else {
                                cardType = null;
                                mAreaCodeNumberTv.setText(getString(R.string.user_credential_type_title));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_lightgrey));
                            }
                        } else {
                            if (which == 0) {
                                cardType = "passport";
                                mAreaCodeNumberTv.setText(getString(R.string.user_passport));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_black));
                            } else if (which == 1) {
                                cardType = "driverLicense";
                                mAreaCodeNumberTv.setText(getString(R.string.user_driverlicense));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_black));
                            } else {
                                cardType = null;
                                mAreaCodeNumberTv.setText(getString(R.string.user_credential_type_title));
                                mAreaCodeNumberTv.setTextColor(ContextCompat.getColor(KycUploadActivity.this, R.color.text_colors_lightgrey));
                            }
                        }

                        // Written as the negation of an OR, this is the same enable condition as
                        // in initViews; clearing cardType disables the button.
                        RxView.enabled(mKycuploadSubmitBtn).call(!(TextUtils.isEmpty(mKycuploadNameTv.getText().toString().trim()) || TextUtils.isEmpty(mKycuploadIdcardEdit.getText().toString().trim()) || photoUri == null || TextUtils.isEmpty(cardType)));

                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * The dialog cannot be cancelled, so its only way out is the confirm button, which leads into
     * face capture.
     */
    private void showFaceDialog() {
        new AlertDialog.Builder(KycUploadActivity.this, R.style.BDAlertDialog)
                .setMessage(R.string.open_face_module_to_keep_safe)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startCapture("FACE");
                    }
                }).create().show();
    }

    @Override
    public void returnGenerateFace(String bestFace) {
        // Reads the current trimmed name and ID text at upload time, so edits made after the face
        // capture are included.
        presenter4.uploadKyc(KycUploadActivity.this, mKycuploadNameTv.getText().toString().trim(), cardType,
                mKycuploadIdcardEdit.getText().toString().trim(), photoUri, bestFace);
    }

    @Override
    public void showUploadSuccessDialog() {
        new AlertDialog.Builder(KycUploadActivity.this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.bind_kyc_complete_title))
                .setMessage(getString(R.string.bind_kyc_complete_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The activity finishes first, and the WalletSession event is then posted
                        // for subscribers of the default EventBus.
                        finish();
                        EventBus.getDefault().post(new WalletSession(15));
                    }
                }).create().show();
    }
}
