/*
 * Wallet import screen that takes a private key, a wallet name and a password typed twice.
 * RxBinding streams keep the import button enabled only while the form is valid. importWallet then
 * rejects a wallet name that is already taken, or a password whose strength label reads low,
 * before calling presenter.importPrivateKey. The key field can also be filled from a QR scan.
 * scanQrCode requests the camera permission and opens the scan route with REQUEST_QRCODE, and
 * onActivityResult writes the returned text into the key field.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

import android.Manifest;
import android.app.Activity;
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
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivity;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.core.common.res.R;
import androidx.appcompat.app.AlertDialog;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * CkbImportWalletActivity.openPrivateKeyImport navigates to this route and passes the blockchain
 * extra.
 */
@Route(path = "/nervos/importByPrivateKey")
public class CkbImportByPrivateKeyActivity extends CkbImportWalletBaseActivity {


    @BindView(R.id.qr_import_ll)
    LinearLayout mQrImportLl;
    @BindView(R.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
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
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;

    /**
     * Four requirement icons in a fixed order, indexes 0 to 3. initViews fills the list, and
     * PasswordStrengthUtils reads it whenever either password field changes.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * One code is used three times: for the permission request, for the scan navigation, and for
     * the check in onActivityResult. All three must stay the same value.
     */
    public static final int REQUEST_QRCODE = 4000;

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
        super.initViews();
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        // The list must be filled before the streams below are subscribed. textChanges emits the
        // current text as soon as it is subscribed, and the strength lambda reads this list on
        // that first emission.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);


        rx.Observable<Boolean> ckb = RxCompoundButton.checkedChanges(mServiceCheckbox);
        rx.Observable<CharSequence> privatekey = RxTextView.textChanges(mImportPrivatekeyEdit);
        rx.Observable<CharSequence> setPassword = RxTextView.textChanges(mSetWalletPasswordEdit);
        rx.Observable<CharSequence> setPasswordAgain = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        // combineLatest emits only after both password fields have emitted, and then again on each
        // later change to either field. Each emission runs updatePasswordStrengthViews on the
        // trimmed texts, which updates the label and icons and returns the boolean used to enable
        // the button.
        rx.Observable<Boolean> strength = rx.Observable.combineLatest(setPassword, setPasswordAgain, (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                passwordRequireIvs,
                mPasswordSameIv,
                password.toString().trim(),
                passwordAgain.toString().trim()));
        // Wallet name changes feed the enable check below. Only a blank-after-trim result matters
        // there; whether the name is taken is checked later, in importWallet.
        rx.Observable<CharSequence> wallName = RxTextView.textChanges(mSetWalletNameEdit);
        // The result is true only when the checkbox is checked, the strength result is true, and
        // the private key and wallet name are non-blank after trimming.
        rx.Observable.combineLatest(ckb, privatekey, strength, wallName,
                (termsAccepted, privateKey, passwordsAccepted, walletName) -> termsAccepted
                        && !TextUtils.isEmpty(privateKey.toString().trim())
                        && passwordsAccepted
                        && !TextUtils.isEmpty(walletName.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn));
        // A tap on the import button runs importWallet, the same method the OnClick handler calls.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        // Taps on the QR row are throttled to one per two seconds, so a double tap cannot start
        // two permission requests. The subscription ends with the activity's lifecycle.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> scanQrCode());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_QRCODE is handled. For example, a cancelled scan returns
        // RESULT_CANCELED and leaves the key field as it was.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode) {
            if (null != data) {
                // Reads the scan text from the "SCAN_RESULT" extra. A missing or empty value is
                // ignored. Setting the text fires textChanges again, so the button's enabled state
                // is recomputed.
                String result = data.getStringExtra("SCAN_RESULT");
                if (!TextUtils.isEmpty(result)) {
                    mImportPrivatekeyEdit.setText(result);
                }
            }
        }
    }

    /**
     * Runs two checks in order and stops at the first one that fails, reporting it through
     * onError. The check that the two passwords match is not repeated here; the button's enabled
     * state, driven by the strength stream, already covers it.
     */
    private void importWallet() {
        // Asks the presenter whether a CkbWalletInfoBean record already uses the trimmed name. For
        // example, "Main " is checked as "Main".
        if (presenter.hasWalletRecords(CkbWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Password weakness is judged from the label text, not the password itself. This only
        // works while PasswordStrengthUtils writes exactly the password_strength_low string for
        // weak passwords.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        // All three inputs are trimmed before they are sent. mBlockChainBean comes from the base
        // activity, and the second password field is not passed.
        presenter.importPrivateKey(mImportPrivatekeyEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim(), mBlockChainBean);
    }


    /**
     * ButterKnife's binding calls this handler. The service text opens the policy page, and the
     * import button runs the same importWallet as the Rx click stream.
     */
    @OnClick({R.id.service_tv, R.id.import_wallet_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (id == R.id.import_wallet_btn) {
            importWallet();
        }
    }

    /**
     * Asks for the CAMERA permission through AndPermission, using REQUEST_QRCODE. If a rationale
     * is needed, it shows a dialog first, and the scanner opens only after the permission is
     * granted.
     */
    private void scanQrCode() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Confirm resumes the pending permission request and cancel abandons it.
                        // Either way the user's choice decides whether onSucceed can run.
                        new AlertDialog.Builder(CkbImportByPrivateKeyActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog1, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog1, which) -> rationale.cancel())
                                .show();
                    }
                }).callback(new PermissionListener() {
            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                if (requestCode == REQUEST_QRCODE) {
                    // Opens /main/scan for a result with REQUEST_QRCODE, so the scanned text
                    // returns through onActivityResult.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(CkbImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                }
            }
        }).start();


    }
}
