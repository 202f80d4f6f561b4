package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.eth.R;
import com.melnetix.module.eth.R2;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Imports from a private key, typed or scanned. The chain comes from EthImportWalletBaseActivity.
 */
@Route(path = "/eth/importByPrivateKey")
public class EthImportByPrivateKeyActivity extends EthImportWalletBaseActivity {

    public static final int REQUEST_QRCODE = 4000;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView  mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText  mImportPrivatekeyEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText  mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView  mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText  mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox  mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView  mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton    mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText  mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.qr_import_ll)
    LinearLayout       mQrImportLl;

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
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<CharSequence> passwordObs = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainObs = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        Observable<Boolean> passwordMatchObs = Observable.combineLatest(passwordObs, passwordAgainObs,
                (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                        passwordRequireIcons,
                        mPasswordSameIv,
                        password.toString().trim(),
                        passwordAgain.toString().trim()));

        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportPrivatekeyEdit),
                passwordMatchObs,
                RxTextView.textChanges(mSetWalletNameEdit),
                (checked, privateKey, passwordOk, walletName) -> checked
                        && !TextUtils.isEmpty(privateKey.toString().trim())
                        && passwordOk
                        && !TextUtils.isEmpty(walletName.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(enabled -> RxView.enabled(mImportWalletBtn).call(enabled));

        RxView.clicks(mQrImportLl)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> scanQrCode());
    }

    private void importWallet() {
        if (this.mBlockChainBean != null && presenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(this.mBlockChainBean.getBlockChain()),
                mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        presenter.importByPrivateKey(mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim(), this.mBlockChainBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && data != null) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(result)) {
                mImportPrivatekeyEdit.setText(result);
            }
        }
    }

    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (id == R.id.import_wallet_btn) {
            importWallet();
        }
    }

    private void scanQrCode() {
        AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .callback(new PermissionListener() {
                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                    }

                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            ARouter.getInstance().build("/main/scan").navigation(EthImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                        }
                    }
                }).start();
    }
}
