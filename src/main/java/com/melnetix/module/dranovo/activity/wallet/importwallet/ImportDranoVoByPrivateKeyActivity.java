package com.melnetix.module.dranovo.activity.wallet.importwallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.dranovo.DranoVoWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.utils.crypto2.AddressUtils;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateDranoVoWalletPresenter;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.wallet.core.res.R;

/**
 * Imports a DranoVo wallet from a private key, with a name and a new password.
 */
@Route(path = "/dranovo/importByPrivateKey")
public class ImportDranoVoByPrivateKeyActivity extends BaseDranoVoActivity
        implements CreateWalletContract.CreateWalletViewContract, AnalyticsContract.AnalyticsView {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatEditText mImportPrivateKeyEdit;
    AppCompatEditText mSetWalletPasswordEdit;
    AppCompatTextView mPasswordSatusTv;
    AppCompatEditText mSetWalletPasswordAgainEdit;
    AppCompatCheckBox mServiceCheckbox;
    AppCompatTextView mServiceTv;
    AppCompatButton mImportWalletBtn;
    AppCompatImageView mPasswordSameIv;
    AppCompatEditText mSetWalletNameEdit;

    @Inject
    CreateDranoVoWalletPresenter<CreateWalletContract.CreateWalletViewContract> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public void initInjector() {
        getDranoVoActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        getToolbar();
        mImportPrivateKeyEdit = findViewById(R.id.import_privatekey_edit);
        mSetWalletPasswordEdit = findViewById(R.id.set_wallet_password_edit);
        mPasswordSatusTv = findViewById(R.id.password_satus_tv);
        mSetWalletPasswordAgainEdit = findViewById(R.id.set_wallet_password_again_edit);
        mServiceCheckbox = findViewById(R.id.service_checkbox);
        mServiceTv = findViewById(R.id.service_tv);
        mImportWalletBtn = findViewById(R.id.import_wallet_btn);
        mPasswordSameIv = findViewById(R.id.password_same_iv);
        mSetWalletNameEdit = findViewById(R.id.set_walletName_edit);
        passwordRequireIcons.add(0, findViewById(R.id.password_require_iv1));
        passwordRequireIcons.add(1, findViewById(R.id.password_require_iv2));
        passwordRequireIcons.add(2, findViewById(R.id.password_require_iv3));
        passwordRequireIcons.add(3, findViewById(R.id.password_require_iv4));

        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);
        mServiceTv.setOnClickListener(v -> ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation());

        rx.Observable<Boolean> checkPasswordObservable = rx.Observable.combineLatest(
                RxTextView.textChanges(mSetWalletPasswordEdit),
                RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                        mPasswordSatusTv,
                        passwordRequireIcons,
                        mPasswordSameIv,
                        password.toString().trim(),
                        passwordAgain.toString().trim()));

        rx.Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportPrivateKeyEdit),
                checkPasswordObservable,
                RxTextView.textChanges(mSetWalletNameEdit),
                (checked, privateKey, passwordIsSuccess, name) -> checked
                        && !TextUtils.isEmpty(privateKey.toString().trim())
                        && passwordIsSuccess
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(isOk -> RxView.enabled(mImportWalletBtn).call(isOk));

        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWalletByPrivateKey());
    }

    private void importWalletByPrivateKey() {
        final String name = mSetWalletNameEdit.getText().toString().trim();
        if (presenter.hasWalletRecords(DranoVoWalletInfoBean.class, name)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low)
                .equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        String privateKey = AddressUtils.stripHexPrefix(mImportPrivateKeyEdit.getText().toString().trim());
        if (!privateKey.matches("[0-9a-fA-F]{64}")) {
            onError(getString(R.string.privatekey_error));
            return;
        }
        showLoading();
        PluginApi plugin = presenter.getPluginConfig().getPlugin("okchainex");
        if (plugin != null) {
            plugin.importPrivateKey(
                    JsParams.buildPrivateKeyParams(mSetWalletPasswordEdit.getText().toString().trim(), privateKey),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            presenter.saveKeypairWithBackup(keypairsBean, name);
                        }
                    });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void backUpMnemonicSuccess(String walletAddress) {
        hideLoading();
        analyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                new AppLogParams(32, walletAddress)));
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWallet, String mnemonic) {
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }
}
