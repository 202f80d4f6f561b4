/*
 * Screen for importing a NEO wallet from a private key, which is typed in or filled from a QR
 * scan, together with a new password and wallet name. initViews wires Rx streams over the terms
 * checkbox and the four text fields, so the import button is enabled only while every input
 * passes; the password pair also drives the strength and match indicators. A click, throttled to
 * one per two seconds, runs importWallet. importWallet rejects a taken name or a password labelled
 * as low strength, then hands the trimmed key, password and name to the inherited presenter. The
 * QR area asks for the camera permission and opens the scan screen for a result, and
 * onActivityResult copies the scanned text into the key field.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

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

import app.wallet.core.res.R;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path alone.
 */
@Route(path = "/neo/importWallet")
public class ImportNeoWalletByPrivateKeyvity extends NeoImportWalletBaseActivity {

    /**
     * Serves both as the AndPermission request code and as the result code for the scan screen;
     * onSucceed and onActivityResult both match on it.
     */
    public static final int REQUEST_QRCODE = 4000;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R.id.qr_import_ll)
    LinearLayout mQrImportLl;

    /**
     * Requirement icons in fixed order, index 0 to 3. initViews fills the list before subscribing
     * the text streams, so PasswordStrengthUtils always sees all four icons.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // RxBinding emits the current value as soon as a stream is subscribed, so the
        // combineLatest chains below compute the button state at once rather than waiting for the
        // first edit.
        Observable<Boolean> serviceObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> privateKeyObservable = RxTextView.textChanges(mImportPrivatekeyEdit);
        Observable<CharSequence> passwordObservable = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainObservable = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<CharSequence> nameObservable = RxTextView.textChanges(mSetWalletNameEdit);

        // Updates the password strength views and reports whether both passwords are acceptable
        Observable<Boolean> passwordSameObservable = Observable.combineLatest(passwordObservable, passwordAgainObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence password, CharSequence passwordAgain) {
                // Both texts are trimmed first, so surrounding spaces never count toward strength
                // or mismatch; the returned flag becomes the third input of the combineLatest
                // below.
                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim());
            }
        });

        // combineLatest emits nothing until each of the four streams has emitted once. For
        // example, terms checked, key "abc", passwords accepted and a name of "  " give false,
        // because the trimmed name is empty.
        Observable.combineLatest(serviceObservable, privateKeyObservable, passwordSameObservable, nameObservable
                , new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean termsAccepted, CharSequence privateKey, Boolean passwordsAccepted, CharSequence walletName) {
                        return termsAccepted && !TextUtils.isEmpty(privateKey.toString().trim()) && passwordsAccepted && !TextUtils.isEmpty(walletName.toString().trim());
                    }
                }).compose(this.<Boolean>bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxView.enabled returns an action that calls setEnabled on the button
                        // with each emitted flag.
                        com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });

        // throttleFirst passes the first click and drops any further clicks in the next two
        // seconds, so a double tap starts only one restore.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });


        // The same two-second throttle keeps repeated taps from stacking permission requests or
        // scan screens.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl).throttleFirst(2L, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> requestCameraAndScan());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for REQUEST_QRCODE that carries data is used. A cancelled scan,
        // or an empty SCAN_RESULT, leaves the key field unchanged; setting the text fires the key
        // stream, so the button state is recomputed.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result)) {
                mImportPrivatekeyEdit.setText(result);
            }
        }
    }

    /**
     * Validates the input and starts the restore.
     */
    private void importWallet() {

        // Checks run in order and stop at the first failure: a NEO wallet name already stored,
        // then a weak password. The name is trimmed the same way it is trimmed when passed on, so
        // the duplicate check tests the name that would be saved.
        if (presenter.hasWalletRecords(NeoWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Strength is read back from the label text that PasswordStrengthUtils writes, so this
        // check relies on that label holding exactly the low-strength string resource; any other
        // label text passes.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // The restore runs asynchronously in the presenter. Success leads to openMainActivity;
        // failure is reported as an error by the presenter.
        presenter.restoreByPrivateKey(mImportPrivatekeyEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim());
    }

    /**
     * Clicks on the terms text and the import button reach this method through the generated
     * ButterKnife binding.
     */
    @OnClick({R.id.service_tv, R.id.import_wallet_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_tv:
                openPolicyWebViewActivity();
                break;
            case R.id.import_wallet_btn:
                importWallet();
                break;
            default:
                break;
        }
    }

    /**
     * Requests CAMERA through AndPermission. When a rationale is needed, a dialog lets the user
     * resume or cancel the request. On grant, the scan screen opens for a result with
     * REQUEST_QRCODE, which onActivityResult reads back; a denial does nothing.
     */
    private void requestCameraAndScan() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{"android.permission.CAMERA"})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale executor) {
                        new androidx.appcompat.app.AlertDialog.Builder(ImportNeoWalletByPrivateKeyvity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera).setMessage(R.string.request_permission_qr_warming).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.resume();
                            }
                        }).setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.cancel();
                            }
                        }).show();
                    }
                }).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                // Ignores grants that belong to any other request code.
                if (requestCode == REQUEST_QRCODE) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(ImportNeoWalletByPrivateKeyvity.this, REQUEST_QRCODE);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }


        }).start();
    }
}
