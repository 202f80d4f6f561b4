/*
 * Takes an ENU private key, typed in or scanned from a QR code, and passes it to the private-key
 * presenter for import. The import button is enabled only while the field is non-empty. Clicks on
 * the button or the QR row are throttled to one every two seconds. The QR row first asks for
 * camera permission, then starts the scan route for a result. onActivityResult copies a non-empty
 * scan into the field, which re-enables the button. The constants hold the request code and the
 * intent keys that the account-import screen reads.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.Manifest;
import android.app.Activity;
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
import com.melnetix.module.enu.R;
import com.melnetix.module.enu.R2;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import rx.android.schedulers.AndroidSchedulers;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/enu/importByPrivateKey")
public class EnuImportByPrivateKeyActivity extends BaseEnuActivity implements ImportByPrivateKeyContract.ImportByPrivateKeyView, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.qr_import_ll)
    LinearLayout mQrImportLl;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.import_privatekey_btn)
    AppCompatButton mImportPrivatekeyBtn;

    @Inject
    ImportByPrivateKeyPresenter<ImportByPrivateKeyContract.ImportByPrivateKeyView> presenter;
    /**
     * Serves as both the permission request code and the scan request code, so onSucceed and
     * onActivityResult both check for this value.
     */
    public static final int REQUEST_QRCODE = 4000;
    /**
     * Extra keys shared with EnuImportAccountActivity, which reads the account names and the key
     * under them.
     */
    public static final String ENU_ACCOUNT = "ENU_ACCOUNT";
    public static final String ENU_PRIVATEKEY = "ENU_PRIVATEKEY";


    private void requestCameraAndScan() {
        // When a rationale is needed, a dialog lets the user resume or cancel the request. Only a
        // granted request leads on to the scan screen.
        AndPermission.with(this).requestCode(REQUEST_QRCODE).permission(new String[]{Manifest.permission.CAMERA}).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                new androidx.appcompat.app.AlertDialog.Builder(EnuImportByPrivateKeyActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                }).show();
            }
        }).callback(new PermissionListener() {
            @Override
            public void onFailed(int requestCode, @NonNull List<String> permissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                // Starts the scan for a result under the same request code, so onActivityResult
                // can match it.
                if (requestCode == REQUEST_QRCODE) {
                    ARouter.getInstance().build("/main/scan").navigation(EnuImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                }
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getEnuActivityComponent().injectImportPrivateKey(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        RxTextView.textChanges(mImportPrivatekeyEdit)
                .compose(bindLifecycle())
                .subscribe(charSequence -> RxView.enabled(mImportPrivatekeyBtn).call(!TextUtils.isEmpty(charSequence)));

        // throttleFirst passes the first click and drops any others within two seconds, so one tap
        // starts one import.
        RxView.clicks(mImportPrivatekeyBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // The key is trimmed once, so the presenter and the callback receive the same value.
            String privatekey = mImportPrivatekeyEdit.getText().toString().trim();
            presenter.importPrivateKey(privatekey, new ImportByPrivateKeyCallback(this, privatekey));
        });

        RxView.clicks(mQrImportLl).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> requestCameraAndScan());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request is used. A cancelled scan, missing data or
        // an empty SCAN_RESULT leaves the field unchanged.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    // Setting the text fires the text-change stream, which enables the import
                    // button.
                    mImportPrivatekeyEdit.setText(result);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

}
