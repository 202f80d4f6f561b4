package com.melnetix.module.solana.activity.wallet.importwallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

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
import com.melnetix.module.common.bean.MnType;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletContract;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bitcoinj.crypto.MnemonicCode;
import org.bitcoinj.crypto.MnemonicException;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.wallet.module.solana.R;
import app.wallet.module.solana.R2;
import blockchain.config.BlockChainRegistry;

@Route(path = "/solana/solanaImportByMn")
public class ImportSolanaWalletByMnActivity extends BaseSolanaActivity
        implements CreateSolanaWalletContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_mn_edit)
    AppCompatEditText mImportMnEdit;
    @BindView(R2.id.mn_path_edit)
    AppCompatEditText mMnPathEdit;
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

    @Inject
    CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2> walletPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    private BlockChainBean blockChain;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbymn;
    }

    @Override
    public void initInjector() {
        getSolanaActivityComponent().injectImportWalletByMn(this);
        walletPresenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_mnemonic_phrase_title);
        final String blockchain = getIntent().getStringExtra("blockchain");
        blockChain = BlockChainRegistry.getInstance().findByChainName(blockchain);
        if (blockChain == null) {
            return;
        }
        mMnPathEdit.setText(MnType.Solana3.getPath());

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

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
                RxTextView.textChanges(mImportMnEdit),
                checkPasswordObservable,
                RxTextView.textChanges(mSetWalletNameEdit),
                (checked, mnemonic, passwordIsSuccess, name) -> checked
                        && !TextUtils.isEmpty(mnemonic.toString().trim())
                        && passwordIsSuccess
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(isOk -> RxView.enabled(mImportWalletBtn).call(isOk));

        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> importWalletByMnemonic(blockchain));
    }

    private void importWalletByMnemonic(final String blockchain) {
        final String name = mSetWalletNameEdit.getText().toString().trim();
        if (walletPresenter.hasWalletRecords(SolanaWalletInfoBean.class, name)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low)
                .equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        String mnemonic = mImportMnEdit.getText().toString().trim().replaceAll("\\s+", " ");
        try {
            MnemonicCode.INSTANCE.check(Arrays.asList(mnemonic.split(" ")));
        } catch (MnemonicException e) {
            onError(getString(R.string.mnemonic_phrase_invalid));
            return;
        }
        showLoading();
        PluginApi plugin = walletPresenter.getPluginConfig().getPlugin("solana");
        if (plugin != null) {
            plugin.importMnemonic(
                    JsParams.buildMnemonicPathParams(
                            mSetWalletPasswordEdit.getText().toString().trim(),
                            mnemonic,
                            mMnPathEdit.getText().toString().trim()),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            keypairsBean.setBlockchain(blockchain);
                            walletPresenter.createWallet(keypairsBean, name);
                        }
                    });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    @Override
    public void backUpMnemonicSuccess(String walletAddress) {
        if (blockChain != null) {
            analyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(35, walletAddress)));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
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
        walletPresenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }
}
