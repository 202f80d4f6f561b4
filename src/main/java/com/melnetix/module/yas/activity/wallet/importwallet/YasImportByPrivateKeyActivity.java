/*
 * Takes a private key, typed or scanned from a QR code, and asks the presenter which accounts it
 * belongs to; the import button is enabled only while the key field has text. Scanning first
 * requests the camera permission and may show a rationale dialog. It then opens the scan route for
 * a result under REQUEST_QRCODE, and onActivityResult copies the scanned text into the key field,
 * which reruns the enable check. The two public keys name the intent extras that
 * YasImportAccountActivity reads for account names and the key.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.mvp.AnalyticsContract;
import com.app.module.yas.R;
import com.app.module.yas.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.yas.activity.base.BaseYasActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 私钥导入
 */

@Route(path = "/yas/importByPrivateKey")
public class YasImportByPrivateKeyActivity extends BaseYasActivity implements ImportByPrivateKeyContract.View2, AnalyticsContract.AnalyticsView {
    /**
     * Extra keys that YasImportAccountActivity reads through these same constants, so both screens
     * stay in step when a value changes.
     */
    public static final String YAS_ACCOUNT = "YAS_ACCOUNT";
    public static final String YAS_PRIVATEKEY = "YAS_PRIVATEKEY";
    /**
     * 私钥查询账号
     */
    @Inject
    ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.View2> privateKeyPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.import_privatekey_btn)
    AppCompatButton mImportPrivatekeyBtn;
    /**
     * One code serves as both the permission request code and the activity-result code, so
     * onSucceed and onActivityResult each match on it.
     */
    public static final int REQUEST_QRCODE = 4000;
    @BindView(R2.id.qr_import_ll)
    LinearLayout    mQrImportLl;

    /**
     * AndPermission checks CAMERA; when a rationale is due the dialog below runs first, and a
     * granted result leads to onSucceed.
     */
    private void requestCameraAndScan() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(Manifest.permission.CAMERA)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale executor) {
                        // Both dialog buttons hand the decision back to the rationale executor:
                        // confirm through resume(), cancel through cancel().
                        new androidx.appcompat.app.AlertDialog.Builder(YasImportByPrivateKeyActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.resume();
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Other request codes are ignored; the scan route is started for a result
                        // so the scanned text comes back to onActivityResult.
                        if (REQUEST_QRCODE == requestCode) {

                            ARouter.getInstance().build("/main/scan").navigation(YasImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {

                    }
                })
                .start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection comes before attachView so the presenter exists; the base initializer runs last.
     */
    @Override
    public void initInjector() {
        getYasActivityComponent().inject(this);
        privateKeyPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        // Empty text disables the button and any character, including a space, enables it; the
        // click handler trims before sending.
        RxTextView.textChanges(mImportPrivatekeyEdit).compose(bindLifecycle()).subscribe((CharSequence password) -> {
            RxView.enabled(mImportPrivatekeyBtn).call(!TextUtils.isEmpty(password));
        });
        RxView.clicks(mImportPrivatekeyBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The trimmed key goes both to the presenter and into the listener, so the
                        // listener holds the same string that was queried.
                        String privateKey = mImportPrivatekeyEdit.getText().toString().trim();
                        privateKeyPresenter.importByPrivateKey(privateKey, new PrivateKeyAccountsListener(YasImportByPrivateKeyActivity.this, privateKey));
                    }
                });

        // Same two-second throttle as the import button, so repeated taps do not start overlapping
        // permission requests.
        RxView.clicks(mQrImportLl).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        requestCameraAndScan();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code, a null intent or an empty SCAN_RESULT leaves the
        // field unchanged.
        if (RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    mImportPrivatekeyEdit.setText(result);
                }
            }
        }
    }

    /**
     * Detaches the presenter before the base teardown.
     */
    @Override
    public void onDestroy() {
        privateKeyPresenter.detachView();
        super.onDestroy();
    }
}
