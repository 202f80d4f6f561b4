package com.melnetix.module.flow.activity.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.res.common.flow.R;
import app.res.common.flow.R2;

@Route(path = "/flow/flowImportByPrivateKey")
public class ImportFlowByPrivateKeyActivity extends FlowImportWalletBaseActivity {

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
    @BindView(R2.id.mn_path_ll)
    LinearLayout mMnPathLl;
    @BindView(R2.id.mn_path_child_ll)
    LinearLayout mMnPathChildLl;
    @BindView(R2.id.mn_path_title_tv)
    AppCompatTextView mMnPathTitleTv;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R2.id.address_tv)
    AppCompatEditText mAddressTv;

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
    public AppCompatEditText getEncryptionEditText() {
        return mMnPathEdit;
    }

    @Override
    public View getEncryptionDialogShowView() {
        return mMnPathChildLl;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        mAddressTv.setText(flowAccountAddress);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        rx.Observable<Boolean> strength = rx.Observable.combineLatest(
                RxTextView.textChanges(mSetWalletPasswordEdit),
                RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                        passwordRequireIvs,
                        mPasswordSameIv,
                        password.toString().trim(),
                        passwordAgain.toString().trim()));
        rx.Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportPrivatekeyEdit), strength,
                RxTextView.textChanges(mSetWalletNameEdit),
                (checked, privateKey, strong, name) -> checked
                        && !TextUtils.isEmpty(privateKey.toString().trim())
                        && strong
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(RxView.enabled(mImportWalletBtn));
    }

    private void importWallet() {
        String name = mSetWalletNameEdit.getText().toString().trim();
        if (presenter.hasWalletRecords(FlowWalletInfoBean.class, name)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        String algorithm = String.valueOf(mSelectEncryptionDialog.getSignatureAlgorithm());
        presenter.importWalletByPrivateKey(algorithm, flowAccountAddress,
                mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                name, mBlockChainBean);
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
}
