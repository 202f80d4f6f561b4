/*
 * Screen that collects a wallet name and password for the chain named in the launching intent and
 * drives key generation through a chain plugin. initViews resolves the chain and wires reactive
 * streams that enable the create button only when the terms box is checked, the name is non-blank
 * and the password check passes; clicks are throttled into validation. Validation rejects a taken
 * name or a low-strength rating, then a confirmation dialog asks the plugin for a mnemonic, and
 * CreateWalletKeypairCallback hands the key pair to the presenter. The presenter replies through
 * openCreateWalletSuccessActivity, a WalletSession event later starts the background save, and
 * backUpMnemonicSuccess logs the event and restarts the main screen.
 */
package com.melnetix.module.pelvofen.activity.wallet.createwallet;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import blockchain.config.BlockChainRegistry;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import pelvofen.PelvofenConfig;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pelvofen/createWallet")
public class CreatePelvofenWalletActivity extends BasePelvofenActivity implements CreateWalletContract.View, AnalyticsContract.AnalyticsView {

    /**
     * Package-visible so CreateWalletKeypairCallback can call createWallet directly; chainBean and
     * mSetWalletNameEdit are reached the same way.
     */
    @Inject
    CreateWalletPresenter<CreateWalletContract.View> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.invite_code_tv)
    AppCompatTextView mInviteCodeTv;
    @BindView(R2.id.invite_code_edit)
    AppCompatEditText mInviteCodeEdit;
    @BindView(R2.id.invite_code_ll)
    LinearLayout mInviteCodeLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.include_conditions_ll)
    LinearLayout mIncludeConditionsLl;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView mTitlePasswordRepeatTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.create_wallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R2.id.createwallet_ll)
    LinearLayout mCreatewalletLl;

    /**
     * Order matters: PasswordStrengthUtils receives this list, and initViews fills it with the
     * four requirement icons at positions 0 to 3.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * Stays null when the intent's chain name is not found in the registry.
     */
    BlockChainBean chainBean;
    /**
     * Set by openCreateWalletSuccessActivity and read when the save event arrives; null until the
     * presenter reports success.
     */
    private com.melnetix.module.common.configs.wallets.BaseWalletAbstract walletAbstract;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection has to come first, because presenter and logPresenter are null until the
        // component fills them and attachView would fail.
        getPelvofenActivityComponent().inject(this);
        presenter.attachView(this);
        logPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        String blockChain = getIntent().getStringExtra("blockchain");
        chainBean = BlockChainRegistry.getInstance().findByChainName(blockChain);

        // On an unknown chain this returns before EventBus registration and before any stream is
        // wired, so the create button gets neither its enable logic nor its click handler.
        if (null == chainBean) return;

        // Needed for onMessageEvent to receive WalletSession events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mToolbarTitleTv.setText(R.string.create_wallet);

        // Explicit indices keep icon 1 at position 0 through icon 4 at position 3.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits only after every source has emitted once, and RxBinding change
        // streams emit the current value on subscribe, so the button state is set at once. The
        // inner combiner updates the strength views as a side effect and returns whether the
        // password passes. The outer combiner ANDs everything: with the box checked, a name of
        // three spaces trims to empty and the button stays disabled even with a correct password.
        // bindLifecycle ends the subscription with the activity.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (newPass, oldPass) -> PasswordStrengthUtils.updatePasswordStrengthViews(
                                mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv,
                                newPass.toString().trim(), oldPass.toString().trim())
                ), (checked, name, correct) -> checked && !TextUtils.isEmpty(name.toString().trim()) && correct)
                .compose(bindLifecycle())
                .subscribe(c -> RxView.enabled(mCreateWalletBtn).call(c));

        // throttleFirst passes the first click and drops the rest within one second, so a double
        // tap cannot open two dialogs.
        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(c -> validateWalletInput(chainBean));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        logPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        // Opens the privacy policy address in the shared webview route, passed under the key URL.
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(com.melnetix.module.common.configs.wallets.BaseWalletAbstract baseWalletAbstract, String mn) {
        // Stored even when null, which clears any earlier wallet; the backup route opens only for
        // a non-null wallet, with mn under the key MN.
        this.walletAbstract = baseWalletAbstract;
        if (baseWalletAbstract != null) {
            ARouter.getInstance().build("/main/tortariaBackUpMn")
                    .withString("MN", mn)
                    .navigation();
        }
    }

    @Override
    public void backUpMnemonicSuccess(String address) {
        // Without a chain the log upload is skipped, but navigation still happens.
        if (chainBean != null) {
            logPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                    new AppLogParams(chainBean.getBlockChainType(), address)));
        }

        // NEW_TASK together with CLEAR_TASK discards the current back stack, so leaving Main
        // cannot return to the creation screens.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();

    }

    private void validateWalletInput(BlockChainBean blockChainBean) {
        // Checks run in order: name uniqueness for the wallet class resolved from the chain
        // symbol, then strength. The strength check compares the status label text with the
        // low-strength string, so it relies on PasswordStrengthUtils writing exactly that text.
        if (presenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(blockChainBean.getBlockChain()), mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
        } else if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
        } else {
            confirmAndCreateWallet();
        }
    }

    /**
     * Delivered on the main thread; session types other than 55 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        // event type 55 triggers saving the created wallet
        if (session.getType() == 55) {
            // walletAbstract is only non-null after the presenter has reported a created wallet,
            // so an early event saves nothing.
            if (walletAbstract != null && chainBean != null) {
                presenter.saveWalletInBackground(chainBean, walletAbstract);
            }
        }
    }

    /**
     * 确认密码提示后, 调用插件生成密钥对
     */
    private void confirmAndCreateWallet() {
        // Also keeps the dialog from opening when no chain was resolved.
        if (null == chainBean) return;

        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    showLoading();
                    // The plugin is looked up by chain name; when none is found, loading is hidden
                    // before the error so the spinner does not stay up.
                    PluginApi api = presenter.getPluginConfig().getPlugin(chainBean.getBlockChain());
                    if (api == null) {
                        hideLoading();
                        onError(R.string.invaild_plugin);
                    } else {
                        // The password is trimmed just as it was for the strength check; the
                        // result goes to a callback that holds this activity.
                        api.generateMnemonic(JsParams.buildPasswordTypeParams(mSetWalletPasswordEdit.getText().toString().trim(),
                                PelvofenConfig.signatureScheme), new CreateWalletKeypairCallback(this));
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }
}
