/*
 * Imports a wallet for the chain named by the launching intent's "blockchain" extra, from a
 * private key that is typed in or scanned from a QR code, plus a wallet name and password.
 * initViews resolves the chain from BlockChainRegistry, then wires RxBinding streams: the two
 * password fields drive the strength indicator, and the checkbox, key, password result and name
 * together enable or disable the import button. A throttled click runs importWallet, which checks
 * the name and the password strength, asks the chain's PluginApi for a keypair and passes it to
 * walletPresenter.createKeypairWallet. backUpMnemonicSuccess logs the import and restarts the main
 * screen. Both presenters are attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet;

import android.content.DialogInterface;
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
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import blockchain.config.BlockChainRegistry;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.shared.core.resources.R;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * This route is the path CosmosImportWalletActivity navigates to for private-key import, and it
 * always passes the "blockchain" string extra that initViews reads.
 */
@Route(path = "/cosmos/importByPrivateKey")
public class CosmosImportByPrivateKeyActivity extends BaseCosmosActivity
        implements CreateCosmosWalletContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(2131428355)
    AppCompatTextView        mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar                  mToolbar;
    @BindView(2131427873)
    AppCompatEditText        mImportPrivatekeyEdit;     //私钥输入框
    @BindView(2131428220)
    AppCompatEditText        mSetWalletPasswordEdit;    //设置钱包密码
    @BindView(2131428091)
    AppCompatTextView        mPasswordSatusTv;
    @BindView(2131428219)
    AppCompatEditText        mSetWalletPasswordAgainEdit;   // 确认密码
    @BindView(2131428203)
    AppCompatCheckBox        mServiceCheckbox;
    @BindView(2131428204)
    AppCompatTextView        mServiceTv;
    @BindView(2131427875)
    AppCompatButton          mImportWalletBtn;
    @BindView(2131428090)
    AppCompatImageView       mPasswordSameIv;
    @BindView(2131428216)
    AppCompatEditText        mSetWalletNameEdit;   //设置钱包名称
    @BindView(2131428086)
    AppCompatImageView       mPasswordRequireIv1;
    @BindView(2131428087)
    AppCompatImageView       mPasswordRequireIv2;
    @BindView(2131428088)
    AppCompatImageView       mPasswordRequireIv3;
    @BindView(2131428089)
    AppCompatImageView       mPasswordRequireIv4;
    @BindView(2131428111)
    LinearLayout             mQrImportLl;
    /**
     * Filled in initViews in a fixed order, icon 1 at index 0 through icon 4 at index 3, so
     * PasswordStrengthUtils receives the requirement icons by position; it stays empty if the
     * chain lookup fails.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * One code serves both the camera permission request and the scan screen started for a result,
     * so onSucceed and onActivityResult both match on it.
     */
    public static final int REQUEST_QRCODE = 4000;

    @Inject
    CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2> walletPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>           importPresenter;

    /**
     * Null when the intent's chain name matches no registered chain; backUpMnemonicSuccess then
     * skips the import log.
     */
    private BlockChainBean blockChain;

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
        // The presenters are injected fields, so injection has to run before attachView or both
        // would still be null.
        getCosmosActivityComponent().inject(this);
        walletPresenter.attachView(this);
        importPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_privatekey_title);

        final String blockchain = getIntent().getStringExtra("blockchain");
        blockChain = BlockChainRegistry.getInstance().findByChainName(blockchain);
        // If the lookup fails, initViews returns before any stream is subscribed, so the import
        // button and the QR row get no handlers at all.
        if (blockChain == null) {
            return;
        }
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);
        Observable<Boolean> serviceObs = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> privateKeyObs = RxTextView.textChanges(mImportPrivatekeyEdit);
        // combineLatest waits until both password fields have emitted, and textChanges emits the
        // current text on subscribe, so this fires at once. Each value is the boolean from
        // updatePasswordStrengthViews, which also rewrites the status text and icons as it runs.
        Observable<Boolean> passWordCol = Observable.combineLatest(
                RxTextView.textChanges(mSetWalletPasswordEdit),
                RxTextView.textChanges(mSetWalletPasswordAgainEdit), (charSequence, charSequence2) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                        mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, charSequence.toString().trim(), charSequence2.toString().trim()));
        Observable<CharSequence> name = RxTextView.textChanges(mSetWalletNameEdit);

        // The button is enabled only when the box is checked, the trimmed key is not empty, the
        // password result is true and the trimmed name is not empty. For example, a name of three
        // spaces trims to "" and keeps the button disabled.
        Observable.combineLatest(serviceObs, privateKeyObs, passWordCol, name,
                     (agree, privatekey, passwordCol, nameCol) -> agree && (!TextUtils.isEmpty(privatekey.toString().trim())) && passwordCol &&
                             (!TextUtils.isEmpty(nameCol.toString().trim()))).compose(bindLifecycle()).subscribe(c -> {
                    com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(c);
                }
        );

        // throttleFirst passes the first click and drops any further clicks for two seconds, so a
        // double tap starts only one import. The raw intent string is passed on, not the resolved
        // bean.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                importWallet(blockchain);
            }
        });


        // The QR row uses the same two-second throttle, so repeated taps open only one permission
        // request.
        com.jakewharton.rxbinding.view.RxView.clicks(mQrImportLl).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aVoid -> openQrScanner());
    }

    /**
     * The name check and the strength check both return before showLoading, so these early exits
     * need no hideLoading. After that, each failure path (plugin missing, plugin error) hides the
     * loading view before reporting.
     */
    private void importWallet(String blockchain) {
        // A true result means a wallet record with this trimmed name already exists for the
        // chain's wallet class, which is why it is reported as a taken name.
        boolean isavaliablename = walletPresenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(blockchain),
                                                                  mSetWalletNameEdit.getText().toString().trim());
        if (isavaliablename) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Strength is read back from the status text that the password stream last wrote, so this
        // check depends on PasswordStrengthUtils having set that label.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showLoading();
        // The plugin is looked up by the raw chain name from the intent; a null result ends the
        // import with the invalid-plugin error.
        PluginApi pluginApi = walletPresenter.getPluginConfig().getPlugin(blockchain);
        if (pluginApi != null) {
            // The password and the key are both trimmed before they are built into the plugin
            // parameters, so a key pasted with a trailing newline is sent without it.
            pluginApi.importPrivateKey(JsParams.buildPrivateKeyParams(mSetWalletPasswordEdit.getText().toString().trim(), mImportPrivatekeyEdit.getText()
                                               .toString()
                                               .trim()), new ZalraLixKeypairCallBack() {
                @Override
                public void errorException(ApiException error) {
                    // The loading view is hidden before the error is shown, so the screen stays
                    // usable for another attempt.
                    hideLoading();
                    onError(error);
                }

                @Override
                public void keypairCallBack(KeypairsBean keypairs) {
                    // The keypair is tagged with the raw chain name from the intent. The resolved
                    // bean goes to createKeypairWallet alongside it.
                    keypairs.setHashMn(false);
                    keypairs.setBlockchain(blockchain);
                    walletPresenter.createKeypairWallet(keypairs, mSetWalletNameEdit.getText().toString().trim(), blockChain);
                }
            });
        } else {
            hideLoading();
            onError(R.string.invaild_plugin);
        }
    }


    private void openQrScanner() {

        // Asks for the CAMERA permission under REQUEST_QRCODE; when a rationale is due, the
        // dialog's confirm button resumes the request and its cancel button cancels it.
        com.yanzhenjie.permission.AndPermission.with(CosmosImportByPrivateKeyActivity.this).requestCode(REQUEST_QRCODE).permission(new String[]{"android.permission.CAMERA"}).rationale(new RationaleListener() {
            @Override
            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                new androidx.appcompat.app.AlertDialog.Builder(CosmosImportByPrivateKeyActivity.this, R.style.BDAlertDialog).setTitle(R.string.request_permission_camera)
                        .setMessage(R.string.request_permission_qr_warming)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                rationale.resume();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancle), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                rationale.cancel();
                            }
                        })
                        .show();

            }
        }).callback(new PermissionListener() {
            @Override
            public void onFailed(int requestCode, @NonNull List<String> permissions) {

            }

            @Override
            public void onSucceed(int requestCode, @NonNull List<String> permissions) {
                // Only a grant for REQUEST_QRCODE opens the scanner; the result comes back through
                // onActivityResult under the same code.
                if (requestCode == REQUEST_QRCODE) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan").navigation(CosmosImportByPrivateKeyActivity.this, REQUEST_QRCODE);
                }
            }
        }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The key field is filled only when the result is OK, the code matches, data is not null
        // and SCAN_RESULT is not empty, so a cancelled scan leaves the typed key in place. setText
        // fires textChanges, which recomputes whether the button is enabled.
        if (RESULT_OK == resultCode) {
            if (REQUEST_QRCODE == requestCode) {
                if (data != null) {
                    String qrCodeResult = data.getStringExtra("SCAN_RESULT");
                    if (!TextUtils.isEmpty(qrCodeResult))
                        mImportPrivatekeyEdit.setText(qrCodeResult);
                }
            }
        }
    }
    
    /**
     * Logs an IMPORTWALLET event with the chain type and wallet name only when blockChain was
     * resolved. It then opens the main route with NEW_TASK and CLEAR_TASK, which removes this
     * screen from the back stack, and sets CREATE_WALLET_SUCCESS to true.
     */
    @Override
    public void backUpMnemonicSuccess(String wallteName) {
        if (blockChain != null) {
            AppLog log = new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(blockChain.getBlockChainType(), wallteName));
            importPresenter.uploadAppLog(log);
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String wallteName) {

    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy, so later presenter results do not
        // reach this view.
        walletPresenter.detachView();
        importPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(2131428204)
    public void onViewClicked(View view) {
        // The click arrives through the binding class's listener on the service text; it opens the
        // web view route with the privacy policy URL.
        if (view.getId() == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        }
    }
}
