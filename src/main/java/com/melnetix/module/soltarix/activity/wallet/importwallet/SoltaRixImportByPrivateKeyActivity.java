package com.melnetix.module.soltarix.activity.wallet.importwallet;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.account.ListCallback;
import app.mvp.AnalyticsContract;
import app.wallet.modules.soltarix.R;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/soltarix/importByPrivateKey")
public class SoltaRixImportByPrivateKeyActivity extends BaseSoltaRixActivity
        implements SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView, AnalyticsContract.AnalyticsView {
    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    LinearLayout mQrImportLl;
    AppCompatEditText mImportPrivatekeyEdit;
    AppCompatButton mImportPrivatekeyBtn;

    /**
     * The same code tags both the camera permission request and the scan screen's result, and
     * onActivityResult checks for it.
     */
    public static final int REQUEST_QRCODE = 4000;



    @Inject
    SoltaRixImportByPrivateKeyPresenter<SoltaRixImportByPrivateKeyContract.SoltaRixImportByPrivateKeyView> presenter;


    private void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(SoltaRixImportByPrivateKeyActivity.this, R.style.BDAlertDialog)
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
                                }).show();
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int i, @NonNull List<String> list) {
                        // The scan screen is opened only when the granted callback carries this
                        // screen's request code.
                        if (REQUEST_QRCODE == i) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                                    .navigation(SoltaRixImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                        }
                    }

                    @Override
                    public void onFailed(int i, @NonNull List<String> list) {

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

    @Override
    public void initInjector() {
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mToolbar = findViewById(R.id.toolbar);
        mQrImportLl = findViewById(R.id.qr_import_ll);
        mImportPrivatekeyEdit = findViewById(R.id.import_privatekey_edit);
        mImportPrivatekeyBtn = findViewById(R.id.import_privatekey_btn);
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        // Button enablement follows the raw field text, so whitespace-only input counts as
        // non-empty. The key is trimmed only at submission.
        RxTextView.textChanges(mImportPrivatekeyEdit).compose(this.<CharSequence>bindLifecycle())
                .subscribe(charSequence -> com.jakewharton.rxbinding.view.RxView.enabled(mImportPrivatekeyBtn).call(!TextUtils.isEmpty(charSequence)));


        com.jakewharton.rxbinding.view.RxView.clicks(mImportPrivatekeyBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Object>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The trimmed key goes both to the presenter and to the callback, so both see
                    // the same value.
                    String privateKey = mImportPrivatekeyEdit.getText().toString().trim();
                    presenter.importPrivateKey(privateKey, new ListCallback() {
                        @Override
                        public void showList(ArrayList<String> accounts) {
                            ARouter.getInstance().build("/soltarix/importAccount")
                                    .withStringArrayList(SOLTARIX_ACCOUNT, accounts)
                                    .withString(SOLTARIX_PRIVATEKEY, privateKey)
                                    .navigation();
                        }

                        @Override
                        public void showList(ArrayList<String> accounts, String chainName) {
                        }
                    });
                });

        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Object>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> requestCameraPermission());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A scan is used only when it returned OK, carries this request code and has data.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && null != data) {
            String ret = data.getStringExtra("SCAN_RESULT"); //扫描结果

            // An empty or missing scan result leaves any key already typed in the field.
            if (!TextUtils.isEmpty(ret)) {
                mImportPrivatekeyEdit.setText(ret);
            }
        }

    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * These extra keys are read by SoltaRixImportAccountActivity for the account list and the
     * private key.
     */
    public static final String SOLTARIX_ACCOUNT    = "SOLTARIX_ACCOUNT";
    public static final String SOLTARIX_PRIVATEKEY = "SOLTARIX_PRIVATEKEY";

}
