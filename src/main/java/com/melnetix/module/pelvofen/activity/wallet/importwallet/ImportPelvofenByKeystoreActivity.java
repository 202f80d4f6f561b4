/*
 * Imports a wallet for one chain from a JSON keystore and its password. initViews resolves the
 * chain from the "blockchain" intent extra. It enables the import button only while the service
 * checkbox is ticked and all three text fields are non-blank, and it throttles taps into
 * importWallet. importWallet rejects a taken wallet name, reads an encrypt type from the keystore
 * JSON and asks the chain plugin to decrypt it; the resulting keypair goes to
 * createWalletWithOption. The presenter then calls backUpMnemonicSuccess, which logs the import
 * and restarts the app at the main route.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.pelvofen.R;
import app.wallet.module.pelvofen.R2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletContract;
import com.melnetix.module.pelvofen.activity.wallet.createwallet.CreateWalletPresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * This route path must match the string ImportPelvofenWalletActivity uses to open this screen.
 */
@Route(path = "/pelvofen/pelvofenImportByKeystore")
public class ImportPelvofenByKeystoreActivity extends BasePelvofenActivity implements CreateWalletContract.View, AnalyticsContract.AnalyticsView {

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

    /**
     * Null when the intent names an unknown chain. initViews then returns before any Rx wiring, so
     * the button state is never driven and taps never reach importWallet.
     */
    private BlockChainBean blockChainBean;

    @Inject
    CreateWalletPresenter<CreateWalletContract.View> createWalletPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbykeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Both presenters are attached right after injection and before super.initInjector; onDestroy
     * detaches them in the same order.
     */
    @Override
    public void initInjector() {
        getPelvofenActivityComponent().inject(this);
        createWalletPresenter.attachView(this);
        logPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);
        // This is the chain name that ImportPelvofenWalletActivity forwards unchanged from its own
        // intent.
        String blockChainName = getIntent().getStringExtra("blockchain");
        blockChainBean = BlockChainRegistry.getInstance().findByChainName(blockChainName);
        if (blockChainBean == null) {
            return;
        }

        // combineLatest emits only once all four sources have emitted at least once. Example:
        // checkbox ticked, a keystore typed and a password of two spaces gives false, because the
        // password trims to empty.
        rx.Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportKeystoreEdit),
                RxTextView.textChanges(mImportKeystorePasswordEdit),
                RxTextView.textChanges(mImportWalletNameEdit),
                new rx.functions.Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence e, CharSequence q, CharSequence w) {
                        return aBoolean && !TextUtils.isEmpty(e.toString().trim()) && !TextUtils.isEmpty(q.toString().trim()) && !TextUtils.isEmpty(w.toString().trim());
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });

        // Taps on the import button pass through throttleFirst(2, TimeUnit.SECONDS) before reaching
        // importWallet on the main-thread scheduler.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });
    }

    @Override
    public void onDestroy() {
        this.createWalletPresenter.detachView();
        this.logPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Runs on each throttled tap. The name check uses the trimmed name and comes before
     * showLoading, so a taken name shows an error with no spinner. Each failure path after that
     * calls hideLoading itself; the keypair path does not call it here.
     */
    private void importWallet() {
        boolean hasRecords = this.createWalletPresenter.hasWalletRecords(
                WalletClassResolver.getWalletClassBySymbol(this.blockChainBean.getBlockChain()), mImportWalletNameEdit.getText().toString().trim());
        if (hasRecords) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        showLoading();
        PluginApi plugin = createWalletPresenter.getPluginConfig().getPlugin(this.blockChainBean.getBlockChain());
        String keystore = mImportKeystoreEdit.getText().toString().trim();
        try {
            // getJSONObject and getJSONArray throw JSONException when a key is missing or has the
            // wrong type, which lands in the catch below. optString(1) does not throw when the
            // entry is absent, so a short content array still reaches the plugin.
            org.json.JSONObject wrapper = new org.json.JSONObject(keystore);
            org.json.JSONObject crypto = wrapper.getJSONObject("encoding");

            crypto.optString("version");
            // the second entry of the encoding content is used as the encrypt type
            String algorithm = crypto.getJSONArray("content").optString(1);

            // A chain without a plugin is reported as an invalid plugin, not as a keystore error.
            if (plugin != null) {
                // The keystore is trimmed before being built into the plugin parameters; the
                // password is passed exactly as typed.
                plugin.importKeystore(JsParams.buildKeystoreParams(mImportKeystorePasswordEdit.getText().toString(), keystore), new ZalraLixKeypairCallBack() {
                    @Override
                    public void errorException(ApiException e) {
                        hideLoading();
                        onError(e);
                    }

                    @Override
                    public void keypairCallBack(KeypairsBean keypairsBean) {
                        // The keystore keypair gets the hash flag false, and
                        // createWalletWithOption leaves that flag as set. The wallet name is read
                        // again from the field at callback time, so any edit made during
                        // decryption is used.
                        keypairsBean.setHashMn(false);
                        createWalletPresenter.createWalletWithOption(blockChainBean, keypairsBean,
                                mImportWalletNameEdit.getText().toString().trim(), algorithm);

                    }
                });
            } else {
                hideLoading();
                onError(R.string.invaild_plugin);
            }
        } catch (org.json.JSONException e) {
            hideLoading();
            onError(getString(R.string.Invalid_keystore));
        }

    }

    /**
     * The keystore path goes through createWalletWithOption, which reports success through
     * backUpMnemonicSuccess, not through this method.
     */
    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract walletAbstract, String mnemonic) {

    }

    /**
     * Logs the IMPORTWALLET event only when the chain was resolved. It then opens the main route
     * with NEW_TASK and CLEAR_TASK, which clears the current task so back cannot return to the
     * import screens, and sets CREATE_WALLET_SUCCESS to true.
     */
    @Override
    public void backUpMnemonicSuccess(String address) {
        if (blockChainBean != null) {
            logPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(blockChainBean.getBlockChainType(), address)));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }


    /**
     * Only service_tv is bound here; it opens the privacy policy address in the web view route.
     */
    @OnClick({
            R2.id.service_tv,

    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL",
                    ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }
}
