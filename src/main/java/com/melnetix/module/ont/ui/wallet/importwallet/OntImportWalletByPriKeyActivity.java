/*
 * Imports a wallet from a typed or scanned private key, together with a password entered twice, a
 * wallet name and an agreement checkbox. In initViews, Rx streams over the checkbox and the text
 * fields recompute password strength and switch the import button on only when every input passes.
 * A tap on import runs importWallet, which rejects a taken name, a weak password or a key that is
 * not 64 characters before handing off to the presenter. The QR row asks for camera permission,
 * opens the scan route for a result, and onActivityResult writes the scanned text into the key
 * field.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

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

import app.resources.ont.generated.R;
import app.resources.ont.generated.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/ont/ontImportByPrivateKeyPath")
public class OntImportWalletByPriKeyActivity extends
    OntImportWalletBaseActivity {

    /**
     * One code serves both the camera permission request and the scan screen's result, so
     * onSucceed and onActivityResult each match on it.
     */
    public static final int REQUEST_QRCODE = 4000;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.qr_import_ll)
    LinearLayout mQrImportLl;

    /**
     * Indexes 0 to 3 hold requirement icons 1 to 4 in that order; it is filled in initViews and
     * passed to PasswordStrengthUtils with every password change.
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
        // The list must be filled before the password stream below is subscribed, because each
        // emission hands this list to PasswordStrengthUtils.
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        rx.Observable<Boolean> isServiceProtocalChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);
        rx.Observable<CharSequence> privateKeyObs = RxTextView.textChanges(mImportPrivatekeyEdit);
        rx.Observable<CharSequence> password1 = RxTextView.textChanges(mSetWalletPasswordEdit);
        rx.Observable<CharSequence> password2 = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        // combineLatest emits only once both password fields have produced a value, then on every
        // later edit to either field. Both texts are trimmed, and the utility also receives the
        // status text, requirement icons and match icon; its Boolean result becomes one input of
        // the button check below.
        rx.Observable<Boolean> passwordObs = rx.Observable.combineLatest(password1, password2, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv,
                        charSequence.toString().trim(), charSequence2.toString().trim());
            }
        });
        rx.Observable<CharSequence> walletNameObs = RxTextView.textChanges(mSetWalletNameEdit);

        // The button is enabled only when all four hold: checkbox checked, trimmed key non-empty,
        // password check true and trimmed name non-empty. For example, with everything filled but
        // the checkbox cleared, the result is false and the button is disabled. Key length is not
        // checked here; importWallet checks it.
        rx.Observable.combineLatest(isServiceProtocalChecked, privateKeyObs, passwordObs, walletNameObs,
                new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence charSequence, Boolean aBoolean2, CharSequence charSequence2) {
                        return aBoolean
                                && !TextUtils.isEmpty(charSequence.toString().trim())
                                && aBoolean2
                                && !TextUtils.isEmpty(charSequence2.toString().trim());
                    }
                }).compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });

        // throttleFirst lets the first tap through and drops any others within one second.
        // Subscribing on the main thread matters because RxBinding view streams must be subscribed
        // there.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn).throttleFirst(1L, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                importWallet();
            }
        });

        // The QR row uses a two-second throttle, so repeated taps cannot stack several permission
        // requests or scan screens.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl).throttleFirst(2L, TimeUnit.SECONDS).compose(this.<Void>bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                requestCameraPermission();
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: name already used for an Ont
     * wallet record, weak password, then key length. Every value is trimmed again here rather than
     * cached from the Rx streams.
     */
    private void importWallet() {
        if (presenter.hasWalletRecords(OntWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Weakness is detected by comparing the status view's displayed text with the low-strength
        // string, so this check depends on the exact wording the strength utility writes into that
        // view.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // Exactly 64 characters are required, measured after trimming. An empty or shorter key
        // shows the private-key error and stops.
        if (mImportPrivatekeyEdit.getText().toString().trim().length() != 64) {
            onError(R.string.privatekey_error);
            return;
        }
        // Only the first password field is passed; the confirmation field affects only whether the
        // button was enabled.
        presenter.importByPrivateKey(mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim());

    }

    /**
     * Handles taps on the service text, which opens the policy page, and on the import button,
     * which runs the same importWallet checks as the Rx click stream.
     */
    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (viewId == R.id.import_wallet_btn) {
            importWallet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_QRCODE is handled; a cancelled scan, a null intent or an
        // empty "SCAN_RESULT" leaves the key field unchanged.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    // Setting the text fires the key field's textChanges stream, so the button's
                    // enabled state is recomputed with the scanned key.
                    mImportPrivatekeyEdit.setText(result);
                }
            }
        }
    }

    /**
     * Asks for the camera permission through AndPermission. If a rationale is needed, a dialog
     * lets the user continue or cancel the request. On a grant with the matching code, the scan
     * route opens for a result, so the scanned text comes back through onActivityResult.
     */
    private void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

                        // Confirm resumes the pending permission request and the negative button
                        // cancels it; the dialog is the only path to either call.
                        new androidx.appcompat.app.AlertDialog.Builder(OntImportWalletByPriKeyActivity.this, R.style.BDAlertDialog)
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
                }).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                if (requestCode == REQUEST_QRCODE) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan")
                            .navigation(OntImportWalletByPriKeyActivity.this, REQUEST_QRCODE);//跳转到二维码界面
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }
        })
                .start();
    }
}
