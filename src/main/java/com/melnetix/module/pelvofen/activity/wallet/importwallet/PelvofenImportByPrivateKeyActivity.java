package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.pelvofen.R;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Imports a Pelvofen-family wallet from a private key: key, wallet name and a new password, then
 * the chain plugin derives the keypair and the wallet is stored.
 */
@Route(path = "/pelvofen/importByPrivateKey")
public class PelvofenImportByPrivateKeyActivity extends BasePelvofenActivity implements CreateWalletContract.View, AnalyticsContract.AnalyticsView {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatEditText mImportPrivateKeyEdit;
    AppCompatEditText mSetWalletNameEdit;
    AppCompatEditText mSetWalletPasswordEdit;
    AppCompatEditText mSetWalletPasswordAgainEdit;
    AppCompatTextView mPasswordSatusTv;
    AppCompatImageView mPasswordSameIv;
    AppCompatCheckBox mServiceCheckbox;
    AppCompatTextView mServiceTv;
    AppCompatButton mImportWalletBtn;

    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    private BlockChainBean blockChain;

    private String cryptoType = "sr25519";

    @Inject
    CreateWalletPresenter<CreateWalletContract.View> walletPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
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
        getPelvofenActivityComponent().inject(this);
        walletPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mImportPrivateKeyEdit = findViewById(R.id.import_privatekey_edit);
        mSetWalletNameEdit = findViewById(R.id.set_walletName_edit);
        mSetWalletPasswordEdit = findViewById(R.id.set_wallet_password_edit);
        mSetWalletPasswordAgainEdit = findViewById(R.id.set_wallet_password_again_edit);
        mPasswordSatusTv = findViewById(R.id.password_satus_tv);
        mPasswordSameIv = findViewById(R.id.password_same_iv);
        mServiceCheckbox = findViewById(R.id.service_checkbox);
        mServiceTv = findViewById(R.id.service_tv);
        mImportWalletBtn = findViewById(R.id.import_wallet_btn);
        passwordRequireIvs.add(findViewById(R.id.password_require_iv1));
        passwordRequireIvs.add(findViewById(R.id.password_require_iv2));
        passwordRequireIvs.add(findViewById(R.id.password_require_iv3));
        passwordRequireIvs.add(findViewById(R.id.password_require_iv4));

        mServiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/main/webviewClient")
                        .withString("URL", ApiUrls.privacyPolicyUrl())
                        .navigation();
            }
        });

        blockChain = BlockChainRegistry.getInstance().findByChainName(getIntent().getStringExtra("blockchain"));
        if (blockChain == null) {
            return;
        }
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        Observable<Boolean> passwordValid = Observable.combineLatest(
                RxTextView.textChanges(mSetWalletPasswordEdit),
                RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                (charSequence, charSequence2) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                        mPasswordSatusTv,
                        passwordRequireIvs,
                        mPasswordSameIv,
                        charSequence.toString().trim(),
                        charSequence2.toString().trim()
                )
        );

        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges(mImportPrivateKeyEdit), passwordValid, RxTextView.textChanges(mSetWalletNameEdit),
                (aBoolean, charSequence1, aBoolean2, charSequence2) ->
                        (aBoolean && !TextUtils.isEmpty(charSequence1.toString().trim()) && aBoolean2 && !TextUtils.isEmpty(charSequence2.toString().trim()))
        ).compose(this.bindLifecycle()).subscribe(enabled -> RxView.enabled(mImportWalletBtn).call(enabled));

        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWallet());
    }

    private void importWallet() {
        if (blockChain == null) {
            return;
        }
        if (walletPresenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(blockChain.getBlockChain()), mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showLoading();

        PluginApi plugin = walletPresenter.getPluginConfig().getPlugin(blockChain.getBlockChain());
        if (null == plugin) {
            hideLoading();
            onError(R.string.invaild_plugin);
            return;
        }
        plugin.importPrivateKey(JsParams.buildPrivateKeyTypeParams(
                mSetWalletPasswordEdit.getText().toString().trim(),
                mImportPrivateKeyEdit.getText().toString().trim(),
                cryptoType
        ), new ZalraLixKeypairCallBack() {
            @Override
            public void keypairCallBack(KeypairsBean keypairsBean) {
                keypairsBean.setHashMn(false);
                walletPresenter.createWalletWithOption(
                        blockChain,
                        keypairsBean,
                        mSetWalletNameEdit.getText().toString().trim(),
                        cryptoType
                );
            }

            @Override
            public void errorException(ApiException e) {
                hideLoading();
                onError(e);
            }
        });
    }

    @Override
    public void onDestroy() {
        walletPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {
        if (blockChain != null) {
            appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(blockChain.getBlockChainType(), address)));
        }
        ARouter.getInstance()
                .build("/main/Main")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract walletAbstract, String password) {

    }
}
