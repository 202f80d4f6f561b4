package com.melnetix.module.flow.activity.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.flow.activity.wallet.importwallet.base.FlowImportWalletBaseActivity;

import java.util.concurrent.TimeUnit;

import app.res.common.flow.R;
import app.res.common.flow.R2;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;

@Route(path = "/flow/flowImportByKeystore")
public class ImportFlowByKeystoreActivity extends FlowImportWalletBaseActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_keystore_edit)
    AppCompatEditText mImportKeystoreEdit;
    @BindView(R2.id.import_keystore_password_edit)
    AppCompatEditText mImportKeystorePasswordEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.import_walletName_edit)
    AppCompatEditText mImportWalletNameEdit;
    @BindView(R2.id.mn_path_child_ll)
    LinearLayout mMnPathChildLl;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
    @BindView(R2.id.address_tv)
    AppCompatEditText mAddressTv;

    @Override
    public int getLayoutId() {
        return R.layout.flow_activity_importbykeystore;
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
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);
        mAddressTv.setText(flowAccountAddress);

        rx.Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportKeystoreEdit),
                RxTextView.textChanges(mImportKeystorePasswordEdit),
                RxTextView.textChanges(mImportWalletNameEdit),
                (checked, keystore, password, name) -> checked
                        && !TextUtils.isEmpty(keystore.toString().trim())
                        && !TextUtils.isEmpty(password.toString().trim())
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(RxView.enabled(mImportWalletBtn));

        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());
    }

    private void importWallet() {
        final String name = mImportWalletNameEdit.getText().toString().trim();
        if (presenter.hasWalletRecords(FlowWalletInfoBean.class, name)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        PluginApi plugin = presenter.getPluginConfig().getPlugin("flow");
        if (plugin == null) {
            onError(R.string.invaild_plugin);
            return;
        }
        final String algorithm = String.valueOf(mSelectEncryptionDialog.getSignatureAlgorithm());
        showLoading();
        plugin.importKeystore(JsParams.buildKeystoreParams(mImportKeystorePasswordEdit.getText().toString(),
                mImportKeystoreEdit.getText().toString().trim()), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
                hideLoading();
                onError(e);
            }

            @Override
            public void keypairCallBack(KeypairsBean keypairs) {
                keypairs.setHashMn(false);
                keypairs.setBlockchain("flow");
                keypairs.setAddress(flowAccountAddress);
                keypairs.setWalletType(1);
                presenter.verifyAddressAndSave(keypairs, algorithm, name, mBlockChainBean);
            }
        });
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        openPolicyWebViewActivity();
    }
}
