package com.melnetix.module.vapor.activity.wallet.createwallet;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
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
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.vapor.VaporConstants;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import com.wallet.core.vapor.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Creates a Vapor wallet: name and password, the password warning, then the "vapor" plugin makes
 * the key pair and the presenter registers the account and stores the wallet.
 */
@Route(path = "/vapor/createWallet")
public class CreateVaporWalletActivity extends BaseVaporActivity implements WalletCreationContract.WalletCreationView,
        AnalyticsContract.AnalyticsView {

    @Inject
    CreateVaporWalletPresenter<WalletCreationContract.WalletCreationView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

    Toolbar mToolbar;
    AppCompatTextView mToolbarTitleTv;
    AppCompatEditText mSetWalletNameEdit;
    AppCompatEditText mSetWalletPasswordEdit;
    AppCompatEditText mSetWalletPasswordAgainEdit;
    AppCompatTextView mPasswordSatusTv;
    AppCompatImageView mPasswordSameIv;
    AppCompatCheckBox mServiceCheckbox;
    AppCompatTextView mServiceTv;
    AppCompatButton mCreateWalletBtn;

    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getVaporActivityComponent().inject(this);
        presenter.attachView(this);
        logPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mSetWalletNameEdit = findViewById(R.id.set_walletName_edit);
        mSetWalletPasswordEdit = findViewById(R.id.set_wallet_password_edit);
        mSetWalletPasswordAgainEdit = findViewById(R.id.set_wallet_password_again_edit);
        mPasswordSatusTv = findViewById(R.id.password_satus_tv);
        mPasswordSameIv = findViewById(R.id.password_same_iv);
        mServiceCheckbox = findViewById(R.id.service_checkbox);
        mServiceTv = findViewById(R.id.service_tv);
        mCreateWalletBtn = findViewById(R.id.create_wallet_btn);
        passwordRequireIvs.add(0, findViewById(R.id.password_require_iv1));
        passwordRequireIvs.add(1, findViewById(R.id.password_require_iv2));
        passwordRequireIvs.add(2, findViewById(R.id.password_require_iv3));
        passwordRequireIvs.add(3, findViewById(R.id.password_require_iv4));

        mToolbarTitleTv.setText(R.string.create_wallet);

        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (newPass, again) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                                mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv,
                                newPass.toString().trim(), again.toString().trim())
                ), (checked, name, correct) -> checked && !TextUtils.isEmpty(name.toString().trim()) && correct)
                .compose(bindLifecycle())
                .subscribe(enabled -> RxView.enabled(mCreateWalletBtn).call(enabled));

        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> validateWalletInput());

        mServiceTv.setOnClickListener(v -> ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation());
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        logPresenter.detachView();
        super.onDestroy();
    }

    private void validateWalletInput() {
        if (presenter.hasWalletRecords(VaporWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
        } else if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
        } else {
            confirmPasswordSaved();
        }
    }

    /**
     * After the password warning is confirmed, the plugin generates the mnemonic and key pair; the
     * presenter then registers the account under the address and stores the wallet.
     */
    private void confirmPasswordSaved() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    showLoading();
                    PluginApi api = presenter.getPluginConfig().getPlugin(VaporConstants.CHAIN_ID);
                    if (api == null) {
                        hideLoading();
                        onError(R.string.invaild_plugin);
                        return;
                    }
                    api.generateMnemonic(JsParams.buildPasswordParams(mSetWalletPasswordEdit.getText().toString().trim()),
                            new ZalraLixKeypairCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    hideLoading();
                                    onError(e);
                                }

                                @Override
                                public void keypairCallBack(KeypairsBean result) {
                                    presenter.checkAccount(result, mSetWalletNameEdit.getText().toString().trim());
                                }
                            });
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic) {
        if (wallet != null) {
            ARouter.getInstance().build("/main/tortariaBackUpMn")
                    .withString("MN", mnemonic)
                    .navigation();
        }
    }

    @Override
    public void backUpMnemonicSuccess(String walletName) {
        hideLoading();
        logPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(29, walletName)));
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
