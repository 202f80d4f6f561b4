/*
 * Screen for importing a wallet from a pasted or scanned private key. initViews wires RxBinding
 * streams so the import button is enabled only while the terms box is checked, the key and name
 * fields are non-blank, and the password pair passes the strength helper. A throttled click on the
 * button leads to importWallet, which checks the name and the strength label before calling
 * importByPrivateKey on the injected presenter. The QR row asks for camera permission and opens
 * the scan route with REQUEST_QRCODE, and onActivityResult copies the scanned text into the key
 * field.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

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
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.wallet.base.res.R;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/nas/nasImportWalletByPrivateKeyPath")
public class NasImportWalletByPrivateActivity extends NasImportWalletBaseActivity {

    /**
     * The permission request and the scan result both use this request code; onSucceed and
     * onActivityResult each match on it.
     */
    public static final int REQUEST_QRCODE = 4000;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(R.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.title_password_repeat_tv)
    AppCompatTextView mTitlePasswordRepeatTv;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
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
     * Filled in initViews in the order iv1 to iv4, so the strength helper receives the four
     * requirement icons by index 0 to 3.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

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
        // The component fills importPresenter and appLogger here, before the base-class step runs.
        getNasActivityComponent().inject(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        rx.Observable<Boolean> serviceObb = RxCompoundButton.checkedChanges(mServiceCheckbox);
        rx.Observable<CharSequence> privateKeyObb = RxTextView.textChanges(mImportPrivatekeyEdit);

        rx.Observable<CharSequence> passwordObb = RxTextView.textChanges(mSetWalletPasswordEdit);
        rx.Observable<CharSequence> passwordAgainObb = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        rx.Observable<CharSequence> walletNameObb = RxTextView.textChanges(mSetWalletNameEdit);

        // Re-evaluated whenever either password field changes. The helper is given the strength
        // label, the requirement icons and the match icon along with both trimmed passwords, and
        // its Boolean result feeds the button state.
        rx.Observable<Boolean> passwordStatusObb = rx.Observable.combineLatest(passwordObb, passwordAgainObb,
                (change1, change2) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, change1.toString().trim(), change2.toString().trim()));

        // combineLatest waits until all four streams have emitted; textChanges and checkedChanges
        // emit their current value on subscribe, so the button state is set at once. Example: box
        // ticked, key "abc", strong matching passwords, name "  " gives false, because the trimmed
        // name is empty.
        rx.Observable.combineLatest(serviceObb, privateKeyObb, passwordStatusObb, walletNameObb,
                (aBoolean, privateKeyCs, aBoolean2, nameCs) -> {
                    return aBoolean && !TextUtils.isEmpty(privateKeyCs.toString().trim()) && aBoolean2 && !TextUtils.isEmpty(nameCs.toString().trim());
                }).compose(bindLifecycle()).subscribe(enabled -> com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(enabled));

        // throttleFirst lets the first tap through and drops further taps within the next 2
        // seconds.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());

        // The QR row uses the same 2-second throttle, so a double tap starts only one permission
        // request.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> requestCameraPermission());
    }

    private void importWallet() {
        // Name uniqueness is checked against stored wallet records of this type first; a taken
        // name stops the import with an error.
        boolean hasName = importPresenter.hasWalletRecords(NasWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim());
        if (hasName) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // A weak password is detected by comparing the status label with the low-strength string,
        // so this depends on the strength helper writing exactly that resource text.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        // All three inputs are trimmed, so leading or trailing spaces never become part of the
        // key, password or name.
        importPresenter.importByPrivateKey(mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code, with data, is used; an empty or missing
        // SCAN_RESULT leaves the key field unchanged.
        if(Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && data != null){
            String result = data.getStringExtra("SCAN_RESULT");
            if(!TextUtils.isEmpty(result)){
                // Setting the text fires the key field's textChanges stream, so the button state
                // is evaluated again.
                mImportPrivatekeyEdit.setText(result);
            }
        }

    }

    private void requestCameraPermission() {
        // AndPermission asks for CAMERA; when a rationale is needed, the dialog lets the user
        // resume or cancel the request.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(final int requestCode, final Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(NasImportWalletByPrivateActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel()).show();
                    }
                }).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                if(requestCode == REQUEST_QRCODE){
                    // Navigating with an activity and REQUEST_QRCODE starts the scanner for a
                    // result, so its output arrives in onActivityResult.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(NasImportWalletByPrivateActivity.this, REQUEST_QRCODE);
                }
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Butter Knife routes taps on the terms text and the import button here, through the view
     * binding class.
     */
    @OnClick({R.id.service_tv, R.id.import_wallet_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            // This is the View2 method that opens the policy page.
            openPolicyWebViewActivity();
        } else if (id == R.id.import_wallet_btn) {
            importWallet();
        }
    }
}
