/*
 * Takes a Telos private key, typed or read from a QR code, and asks the presenter to look up the
 * accounts that belong to it. The import button is enabled only while the field has text. A
 * throttled click sends the trimmed key to queryAccounts along with an AccountListCallback that
 * also carries the key. The QR row asks for the camera permission and then starts the scan route
 * for a result, tagged REQUEST_QRCODE. onActivityResult writes the scanned text into the field,
 * and that edit updates the button through the same text stream. The two extra-key constants are
 * read by TelosImportAccountActivity.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import com.wallet.app.telos.R;
import com.wallet.app.telos.R2;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ARouter opens this screen by this path; TelosImportWalletActivity navigates here.
 */
@Route(path = "/telos/importByPrivateKey")
public class TelosImportByPrivateKeyActivity extends BaseTelosActivity
        implements ImportPrivateKeyContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.qr_import_ll)
    LinearLayout      mQrImportLl;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.import_privatekey_btn)
    AppCompatButton   mImportPrivatekeyBtn;

    /**
     * Intent extra keys shared with TelosImportAccountActivity, which reads the account name list
     * and the key under them.
     */
    public static final String TELOS_ACCOUNT   = "TELOS_ACCOUNT";
    public static final String TELOS_PRIVATEKEY   = "TELOS_PRIVATEKEY";
    /**
     * Serves as both the permission request code and the scan result code, so the permission
     * callback and onActivityResult must test the same value.
     */
    public static final int    REQUEST_QRCODE = 4000;

    /**
     * Injected in initInjector and attached there; detached in onDestroy.
     */
    @Inject
    ImportPrivateKeyPresenter<ImportPrivateKeyContract.View2> presenter;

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
        getTelosActivityComponent().injectImportByPrivateKey(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        // Only an empty field disables the button; a field with only spaces enables it, and the
        // click then sends an empty string after trimming.
        RxTextView.textChanges(mImportPrivatekeyEdit).compose(bindLifecycle()).subscribe(charSequence -> {
            RxView.enabled(mImportPrivatekeyBtn).call(
                    !TextUtils.isEmpty(charSequence));
        });

        // throttleFirst keeps the first tap and drops further taps for two seconds, so one tap
        // starts one account query.
        RxView.clicks(mImportPrivatekeyBtn )
              .throttleFirst(2, TimeUnit.SECONDS)
              .compose(bindLifecycle())
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe(ignore -> {
                  String privatekey = mImportPrivatekeyEdit.getText().toString().trim();
                  // The same trimmed key goes to the callback as well as the query, so it stays
                  // with the results.
                  presenter.queryAccounts(privatekey, new AccountListCallback(this, privatekey));
              });

        // The QR row starts the camera permission and scanner flow in requestCameraAndScan.
        RxView.clicks(mQrImportLl)
              .throttleFirst(2, TimeUnit.SECONDS)
              .compose(bindLifecycle())
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe(ignored -> requestCameraAndScan());
    }

    /**
     * Acts only on a successful result for REQUEST_QRCODE; a cancelled scan, missing data or an
     * empty result leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (data != null) {
                // The key "SCAN_RESULT" must match the one the scan screen puts its text under.
                String qrCodeResult = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(qrCodeResult)) {
                    // Setting the text fires textChanges, so the import button is re-enabled
                    // without further code.
                    mImportPrivatekeyEdit.setText(qrCodeResult);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base teardown, so it no longer holds this view.
        presenter.detachView();
        super.onDestroy();
    }

    // Asks for the camera permission and opens the scanner to read a private key from a QR code
    private void requestCameraAndScan() {
        // AndPermission shows the rationale dialog when the system asks for one; Confirm resumes
        // the request and Cancel stops it.
        AndPermission.with(this)
                     .requestCode(REQUEST_QRCODE)
                     .permission(new String[]{Manifest.permission.CAMERA})
                     .rationale(new RationaleListener() {
                         @Override
                         public void showRequestPermissionRationale(int requestCode, final Rationale executor) {
                             new androidx.appcompat.app.AlertDialog.Builder(TelosImportByPrivateKeyActivity.this,
                                     R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                                                          .setMessage(R.string.request_permission_qr_warming)
                                                          .setPositiveButton(getString(R.string.confirm),
                                                                  new DialogInterface.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(
                                                                              DialogInterface dialog,
                                                                              int which) {
                                                                          executor.resume();
                                                                      }
                                                                  })
                                                          .setNegativeButton(getString(R.string.cancle),
                                                                  new DialogInterface.OnClickListener() {
                                                                      @Override
                                                                      public void onClick(
                                                                              DialogInterface dialog,
                                                                              int which) {
                                                                          executor.cancel();
                                                                      }
                                                                  })
                                                          .show();
                         }
                     })
                     .callback(new PermissionListener() {
                         @Override
                         public void onFailed(int requestCode, @NonNull List<String> permissions) {

                         }

                         @Override
                         public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                             // Starting the scan route with this activity and REQUEST_QRCODE opens
                             // it for a result, which comes back through onActivityResult.
                             if (requestCode == REQUEST_QRCODE) {
                                 ARouter.getInstance()
                                        .build("/main/scan")
                                        .navigation(TelosImportByPrivateKeyActivity.this,
                                                REQUEST_QRCODE);
                             }
                         }
                     })
                     .start();
    }
}
