/*
 * Imports a wallet from a raw private key. initViews wires RxBinding streams: the password and
 * confirmation fields feed PasswordStrengthUtils, and its result is combined with the agreement
 * checkbox, the key field and the name field to enable the import button only when all four are
 * satisfied. A click then runs checkAndImportWallet, which rejects a taken name, a password shown
 * as low strength, or a key whose trimmed length is not 64, before calling presenter.importWallet.
 * The QR row asks for camera permission, opens the scanner for a result, and onActivityResult
 * copies the scanned text into the key field.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lib.wallet.core.zilliqa.R;
import lib.wallet.core.zilliqa.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Imports a Torrenix wallet from a 64-character private key, typed in or filled from a QR scan.
 */
@Route(path = "/zil/importByPrivateKey")
public class ImportTorrenixWalletByPrivateKeyActivity extends ImportTorrenixWalletBaseActivity {
    
    /**
     * This one code serves both the permission request and the scanner's activity result;
     * onSucceed and onActivityResult each check it.
     */
    public static final int REQUEST_QRCODE = 4000;

    /**
     * Attached in initInjector and detached in onDestroy here; the import call itself goes through
     * the inherited presenter field.
     */
    @Inject
    ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2> privateKeyPresenter;

    /**
     * Filled in initViews with the four requirement icons at indexes 0 to 3, in order, and handed
     * to PasswordStrengthUtils on every password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.set_wallet_name_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.qr_import_ll)
    LinearLayout mQrImportLl;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // This class's fields are injected first; super.initInjector then injects and attaches the
        // base class presenters.
        getTorrenixActivityComponent().inject(this);
        privateKeyPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // RxBinding's checkedChanges and textChanges emit the current state on subscription, so
        // the button's enabled state is computed as soon as the screen starts.
        Observable<Boolean> serviceAgreementObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);

        Observable<CharSequence> importPrivateKeyObservable = RxTextView.textChanges(mImportPrivatekeyEdit);

        Observable<CharSequence> setPasswordObservable = RxTextView.textChanges(mSetWalletPasswordEdit);

        Observable<CharSequence> setPasswordAginObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);

        // combineLatest re-evaluates strength whenever either password field changes, using the
        // latest text of both.
        Observable<Boolean> mPasswordStatusObservable = Observable.combineLatest(setPasswordObservable
                , setPasswordAginObservable
                , new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence pwd, CharSequence pwdAgain) {
                        // Updates the strength label, requirement icons and match icon as a side
                        // effect and returns the verdict that feeds the button state; both inputs
                        // are trimmed first.
                        return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs,
                                mPasswordSameIv, pwd.toString().trim(), pwdAgain.toString().trim());
                    }
                });

        Observable<CharSequence> setWalletNameObservable = RxTextView.textChanges(mSetWalletNameEdit);

        Observable.combineLatest(serviceAgreementObservable, importPrivateKeyObservable, mPasswordStatusObservable,
                setWalletNameObservable, new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence charSequence,
                                        Boolean aBoolean2, CharSequence charSequence2) {
                        // For example, a ticked box, key "abc", an accepted password and a name of
                        // only spaces gives false, because the trimmed name is empty. The key's
                        // length is not checked here, so a short key still enables the button and
                        // is rejected later in checkAndImportWallet.
                        return aBoolean && !TextUtils.isEmpty(charSequence.toString().trim())
                                && aBoolean2 && !TextUtils.isEmpty(charSequence2.toString().trim());
                    }
                }).compose(this.<Boolean>bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mImportWalletBtn).call(aBoolean);
            }
        });

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap starts only one import.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        checkAndImportWallet();
                    }
                });

        // Scanner clicks are throttled for two seconds, which keeps the permission dialog or the
        // scanner from opening twice.
        RxView.clicks(mQrImportLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(v -> scanQrCode());
    }

    private void checkAndImportWallet() {
        // The trimmed name is checked against stored Torrenix wallets first, so a duplicate name
        // stops the import before any other check.
        if (presenter.hasWalletRecords(TorrenixWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Compares the label's text with the low-strength string, so this check relies on
        // PasswordStrengthUtils having written that exact text.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        // Length is checked on the trimmed text. A key with a "0x" prefix (66 characters) is
        // rejected here.
        if (mImportPrivatekeyEdit.getText().toString().trim().length() != 64) {
            onError(R.string.privatekey_error);
            return;
        }

        // All three values are trimmed exactly as they were for the checks above.
        presenter.importWallet(mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim());
    }

    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The import button id repeats the path that the Rx click stream takes, through the same
        // checkAndImportWallet.
        if (id == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (id == R.id.import_wallet_btn) {
            checkAndImportWallet();
        }
    }

    private void scanQrCode() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // Explains why the camera is needed: confirm resumes the system permission
                        // request, and cancel abandons it.
                        new androidx.appcompat.app.AlertDialog.Builder(ImportTorrenixWalletByPrivateKeyActivity.this, R.style.BDAlertDialog)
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
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // Permission granted: open the scanner.
                        if (requestCode == REQUEST_QRCODE) {
                            // Starting the scanner for a result with REQUEST_QRCODE is what routes
                            // the scanned text back to onActivityResult.
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .navigation(ImportTorrenixWalletByPrivateKeyActivity.this, REQUEST_QRCODE);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Permission denied: nothing to do.
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another request code or a missing intent leaves the key field
        // untouched.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && data != null) {
            String qrResult = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(qrResult)) {
                // setText fires the textChanges stream, so the import button's enabled state is
                // recomputed with the scanned key.
                mImportPrivatekeyEdit.setText(qrResult);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only this class's presenter is detached here; super.onDestroy detaches the other two.
        privateKeyPresenter.detachView();
        super.onDestroy();
    }
}
