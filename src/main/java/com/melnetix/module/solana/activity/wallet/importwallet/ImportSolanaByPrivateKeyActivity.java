/*
 * Screen for importing a Solana wallet from a pasted or scanned private key, opened by route with
 * a "blockchain" extra that names the chain. initViews resolves that chain, then wires RxBinding
 * streams so the import button is enabled only when the terms box is checked, the key and name are
 * non-blank and the password check passes. A click runs importWalletByPrivateKey, which rejects a
 * taken name or a low-strength password, then hands the password and key to the "solana" plugin;
 * its keypair callback passes the result to the wallet presenter. backUpMnemonicSuccess logs the
 * import and restarts the main screen. The QR entry asks for camera permission, opens the scanner
 * and writes its result into the key field in onActivityResult.
 */
package com.melnetix.module.solana.activity.wallet.importwallet;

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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletContract;
import com.melnetix.module.solana.activity.wallet.createwallet.CreateSolanaWalletPresenter;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import blockchain.config.BlockChainRegistry;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.wallet.module.solana.R;
import app.wallet.module.solana.R2;

/**
 * The import-method screen opens this path with "blockchain" set to "solana"; if the extra names
 * no registered chain, initViews returns before wiring any stream.
 */
@Route(path = "/solana/importByPrivateKey")
public class ImportSolanaByPrivateKeyActivity extends BaseSolanaActivity
        implements CreateSolanaWalletContract.View2, AnalyticsContract.AnalyticsView {
    /**
     * One code serves both the camera permission request and the scanner activity request, so the
     * permission callback and onActivityResult each compare against this same value.
     */
    public static final int REQUEST_QRCODE = 4000;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView        mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                  mToolbar;
    @BindView(R2.id.import_privatekey_edit)
    AppCompatEditText        mImportPrivatekeyEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText        mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView        mPasswordSatusTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText        mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox        mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView        mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton          mImportWalletBtn;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView       mPasswordSameIv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText        mSetWalletNameEdit;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView       mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView       mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView       mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView       mPasswordRequireIv4;
    @BindView(R2.id.qr_import_ll)
    LinearLayout             mQrImportLl;

    @Inject
    CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2>   walletPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;

    /**
     * Holds the four requirement icons in the order iv1 to iv4, added by index in initViews, so
     * PasswordStrengthUtils receives them by position.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Chain found from the intent extra; it stays null when the lookup fails, and
     * backUpMnemonicSuccess then skips the analytics log.
     */
    private BlockChainBean blockChain;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importbyprivatekey;
    }

    @Override
    public void initInjector() {
        // Injection must come first because both presenter fields are empty until the component
        // fills them, so calling attachView before it would hit null; the super call runs after
        // both views are attached.
        getSolanaActivityComponent().injectImportPrivateKey(this);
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
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        // The raw extra is also captured by the click handler below, which passes this string
        // rather than the resolved bean to the import.
        String blockchain = getIntent().getStringExtra("blockchain");
        blockChain = BlockChainRegistry.getInstance().findByChainName(blockchain);

        // An unknown chain ends setup here, before any stream or click handler below is attached.
        if (blockChain == null) {
            return;
        }

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        // RxBinding emits the current checkbox state and each field's current text on subscribe,
        // so the combineLatest calls below produce a first result at once instead of waiting for
        // every input to change.
        rx.Observable<Boolean> serviceCheckObservable = com.jakewharton.rxbinding.widget.RxCompoundButton
                .checkedChanges(mServiceCheckbox);
        rx.Observable<CharSequence> importPrivatekeyChangeObservable = com.jakewharton.rxbinding.widget.RxTextView
                .textChanges(mImportPrivatekeyEdit);
        rx.Observable<CharSequence> importPasswordChangeObservable = com.jakewharton.rxbinding.widget.RxTextView
                .textChanges(mSetWalletPasswordEdit);
        rx.Observable<CharSequence> importPasswordAgainChangeObservable = com.jakewharton.rxbinding.widget.RxTextView
                .textChanges(mSetWalletPasswordAgainEdit);
        rx.Observable<CharSequence> importWalletNameChangeObservable = com.jakewharton.rxbinding.widget.RxTextView
                .textChanges(mSetWalletNameEdit);
        // Recomputes on every edit to either password field; PasswordStrengthUtils updates the
        // status text, requirement icons and match icon and returns whether the pair passes, which
        // feeds the enable stream. Both values are trimmed first, so "abc " and "abc" count as
        // equal.
        rx.Observable<Boolean> checkPasswordObservable = rx.Observable
                .combineLatest(importPasswordChangeObservable, importPasswordAgainChangeObservable,
                        (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                                mPasswordSatusTv,
                                passwordRequireIcons,
                                mPasswordSameIv,
                                password.toString().trim(),
                                passwordAgain.toString().trim()
                        ));

        // the import button is enabled only when the terms are accepted, a key and a name are
        // entered and the passwords pass the check
        rx.Observable.combineLatest(
                serviceCheckObservable,
                importPrivatekeyChangeObservable,
                checkPasswordObservable,
                importWalletNameChangeObservable,
                (aBoolean, ignore, passwordIsSuccess, name) -> aBoolean
                        && !TextUtils.isEmpty(ignore.toString().trim())
                        && passwordIsSuccess
                        && !TextUtils.isEmpty(name.toString().trim()))
                .compose(bindLifecycle())
                .subscribe(isOk -> com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(isOk));

        // throttleFirst keeps the first click and drops the rest for two seconds, so taps at 0 s
        // and 0.5 s start one import, while a tap at 2.5 s starts another.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWalletByPrivateKey(blockchain);
                    }
                });

        // The same two-second throttle applies to the scan entry, so repeated taps start at most
        // one permission flow per window.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl).throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> openQrScanner());
    }


    /**
     * Checks run in order: name taken for this chain's wallet class, then weak password, and only
     * after both pass is loading shown, so an early rejection never leaves a spinner up. The
     * strength test compares the status label's text with the low-strength string, so it depends
     * on PasswordStrengthUtils writing exactly that resource text.
     */
    private void importWalletByPrivateKey(String blockchain) {

        if (walletPresenter.hasWalletRecords(
                WalletClassResolver.getWalletClassBySymbol(blockchain),
                mSetWalletNameEdit.getText().toString().trim())){
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        if (getString(R.string.password_strength_low)
                .equals(mPasswordSatusTv.getText().toString().trim())){
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        showLoading();
        // The plugin is looked up as "solana" whatever chain string was passed in; a null plugin
        // hides loading and reports an invalid-plugin error.
        PluginApi   plugin = walletPresenter.getPluginConfig()
                .getPlugin("solana");
        if (plugin != null){
            plugin.importPrivateKey(
                    JsParams.buildPrivateKeyParams(
                            mSetWalletPasswordEdit.getText().toString().trim(),
                            mImportPrivatekeyEdit.getText().toString().trim()),
                    new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            // Loading is hidden before the error is shown so the form is usable
                            // again.
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            // The keypair gets the flag set to false and is tagged with the
                            // intent's chain string before the presenter creates the wallet under
                            // the trimmed name; loading is not hidden on this path.
                            keypairsBean.setHashMn(false);
                            keypairsBean.setBlockchain(blockchain);
                            walletPresenter.createWallet(keypairsBean,
                                    mSetWalletNameEdit.getText().toString().trim());
                        }
                    }
            );
        }else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }

    /**
     * Requests CAMERA under REQUEST_QRCODE; when the permission library asks for a rationale, a
     * dialog lets the user resume or cancel the request. On grant it opens the scan route for a
     * result under the same code, which onActivityResult reads.
     */
    private void openQrScanner() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(REQUEST_QRCODE)
                .permission(new String[]{Manifest.permission.CAMERA})
                .rationale(new com.yanzhenjie.permission.RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        new androidx.appcompat.app.AlertDialog.Builder(ImportSolanaByPrivateKeyActivity.this, R.style.BDAlertDialog)
                                .setTitle(R.string.request_permission_camera)
                                .setMessage(R.string.request_permission_qr_warming)
                                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> rationale.resume())
                                .setNegativeButton(getString(R.string.cancle), (dialog, which) -> rationale.cancel())
                                .show();
                    }
                })
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        if (requestCode == REQUEST_QRCODE) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                    .build("/main/scan")
                                    .navigation(ImportSolanaByPrivateKeyActivity.this, REQUEST_QRCODE);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                })
                .start();
    }

    /**
     * Logs an import event with the wallet address only when a chain was resolved, then opens the
     * main route with NEW_TASK and CLEAR_TASK so the whole back stack, this screen included, is
     * dropped, passing CREATE_WALLET_SUCCESS as true.
     */
    @Override
    public void backUpMnemonicSuccess(String walletAddress) {
        if (blockChain != null){
            analyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(35, walletAddress)));
        }

        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWallet, String symbol) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the scan request with data is used, and an empty SCAN_RESULT
        // leaves the field unchanged; setting the text fires the key's text stream, so the button
        // state is recomputed.
        if (Activity.RESULT_OK == resultCode && REQUEST_QRCODE == requestCode && data != null){
            String privatekey = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(privatekey)){
                mImportPrivatekeyEdit.setText(privatekey);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before super so they stop referring to this view while it is
        // torn down.
        walletPresenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }


    /**
     * Reached through the binding class's listener on the terms text; opens the privacy policy URL
     * in the in-app web view route.
     */
    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.service_tv){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls
                            .privacyPolicyUrl())
                    .navigation();
        }
    }
}
