/*
 * Screen for importing an account by private key: the user types or scans a key, and a button
 * sends the trimmed key to the presenter, which looks up the accounts for it and reports back
 * through an EosImportByPrivateKeyCallback. The import button is enabled only while the field has
 * text. Both the import button and the QR row let one click through per two seconds. Scanning
 * first asks for the camera permission, then opens the scan screen for a result, and
 * onActivityResult copies a non-empty scan into the field. The presenter is attached in
 * initInjector and detached in onDestroy.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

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
import com.melnetix.module.eos.activity.base.BaseEosActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import shared.wallet.core.eos.R;
import shared.wallet.core.eos.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/eos/importByPrivateKey")
public class EosImportByPrivateKeyActivity extends BaseEosActivity implements EosImportByPrivateKeyContract.View2 , AnalyticsContract.AnalyticsView {

    /**
     * Serves twice: as the permission request code checked in onSucceed, and as the request code
     * of the scan screen, which onActivityResult matches again.
     */
    public static final int REQUEST_QRCODE = 4000;
    public static final String EOS_ACCOUNT = "EOS_ACCOUNT";
    public static final String EOS_PRIVATEKEY = "EOS_PRIVATEKEY";

    @Inject
    EosImportByPrivateKeyPresenter<EosImportByPrivateKeyContract.View2> presenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar         mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.import_privatekey_btn)
    AppCompatButton mImportPrivatekeyBtn;
    @BindView(R2.id.qr_import_ll)
    LinearLayout mQrImportLl;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must run before attachView, since presenter is null until inject(this) fills it.
     */
    @Override
    public void initInjector() {
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        // Emits on every text change, including the one from setText after a scan, so the button
        // follows the field; the check is on the untrimmed text, so spaces alone still enable it.
        RxTextView.textChanges(mImportPrivatekeyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> {
                    com.jakewharton.rxbinding.view.RxView.enabled(mImportPrivatekeyBtn).call(!TextUtils.isEmpty(charSequence));
                });

        // throttleFirst passes the first click and drops the rest for two seconds after it: clicks
        // at 0 s, 1.5 s and 2.5 s give two imports, at 0 s and 2.5 s.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportPrivatekeyBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    //验证是否自己正确的私钥
                    String privateKey = mImportPrivatekeyEdit.getText().toString().trim();
                    // The trimmed key goes both to the lookup and into the callback, so the
                    // callback sees the same value that was queried.
                    presenter.queryAccountsByPrivateKey(privateKey, new EosImportByPrivateKeyCallback(EosImportByPrivateKeyActivity.this, privateKey));
                });

        // Same two-second throttle as the import button, so a quick double tap asks for the
        // permission once.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    requestCameraAndScan();
                });
    }

    /**
     * Asks for CAMERA under REQUEST_QRCODE. Only when onSucceed() fires with that code does it open
     * "/main/scan" for a result.
     */
    private void requestCameraAndScan() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Confirm hands the choice back through rationale.resume() and cancel through
                        // rationale.cancel().
                        new androidx.appcompat.app.AlertDialog.Builder(EosImportByPrivateKeyActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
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
                                })
                                .show();
                    }
                })
                .callback(new PermissionListener() {
                    // onFailed() is empty, so this callback only acts through onSucceed().
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> permissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                        // Only REQUEST_QRCODE is handled; any other request code does nothing.
                        switch (requestCode) {
                            case REQUEST_QRCODE: {
                                // Starting the scan with REQUEST_QRCODE routes its result to
                                // onActivityResult, where the same code is checked.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(EosImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                                break;
                            }
                        }
                    }
                })
                .start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or a missing Intent leaves the field as it was.
        if (RESULT_OK == resultCode) {
            // 扫码二维码
            if (REQUEST_QRCODE == requestCode && data != null) {
                String privateKey = data.getStringExtra("SCAN_RESULT");

                // An empty or null SCAN_RESULT is ignored rather than clearing what the user
                // already typed.
                if (!TextUtils.isEmpty(privateKey)) {
                    mImportPrivatekeyEdit.setText(privateKey);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Mirrors the attachView in initInjector, and runs before super.onDestroy().
        presenter.detachView();
        super.onDestroy();
    }
}
