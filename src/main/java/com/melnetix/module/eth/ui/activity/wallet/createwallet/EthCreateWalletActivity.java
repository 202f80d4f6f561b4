/*
 * Screen that collects a wallet name, a password typed twice and a terms checkbox, then drives
 * wallet creation for the chain named by the "blockchain" intent extra. Rx streams from the text
 * fields and the checkbox keep the create button enabled only while the inputs pass. A throttled
 * click runs the name and strength checks and then a confirm dialog. Confirming hands off to the
 * presenter, which calls openBackUpOrCreateSuccess to open the mnemonic backup screen. A later
 * WalletSession event of type 55 makes the presenter save the stored wallet, and
 * backUpMnemonicSuccess logs it and restarts the main screen.
 */
package com.melnetix.module.eth.ui.activity.wallet.createwallet;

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
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import blockchain.config.BlockChainRegistry;
import com.wallet.core.resources.R;
import com.wallet.core.resources.R2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

/**
 * Implements View2 for the create presenter and AnalyticsView for the log presenter; both are
 * injected below and attached to this activity in initInjector.
 */
@Route(path = "/eth/createWallet")
public class EthCreateWalletActivity extends BaseEthActivity implements EthCreateWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    EthCreateWalletPresenter<EthCreateWalletContract.View2> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.create_wallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.invite_code_ll)
    LinearLayout mInviteCodeLl;
    @BindView(R2.id.invite_code_edit)
    AppCompatEditText mInviteCodeEt;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Resolved once in initViews from the "blockchain" extra; when the lookup gives null,
     * validateNewWallet and backUpMnemonicSuccess return without acting.
     */
    private BlockChainBean blockChain;
    /**
     * Requirement icons kept in fixed order, with list positions 0 to 3 holding icons 1 to 4, and
     * handed as a whole to PasswordStrengthUtils.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * 当前钱包
     */
    private BaseWalletAbstract wallet;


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
        // Injection must run first so both presenters exist before attachView; the superclass hook
        // runs last.
        getEthActivityComponent().injectEthCreateWalletActivity(this);
        this.presenter.attachView(this);
        this.appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; it lets onMessageEvent receive the signal that
        // the backup step finished.
        EventBus.getDefault().register(this);

        String blockChainStr = getIntent().getStringExtra("blockchain");
        blockChain = BlockChainRegistry.getInstance().findByChainName(blockChainStr);

        mToolbarTitleTv.setText(R.string.create_wallet);

        // Explicit indexes fix the order the strength helper sees, whatever order the views were
        // bound in.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);


        Observable<CharSequence> name = RxTextView.textChanges(mSetWalletNameEdit);
        Observable<CharSequence> password = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> againPassword = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        // Emits whenever either password field changes. The helper redraws the strength label,
        // requirement icons and match icon, and returns whether the pair is acceptable. Both
        // strings are trimmed first, so leading and trailing spaces never reach it.
        Observable<Boolean> either = Observable.combineLatest(password, againPassword, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence password, CharSequence confirmation) {
                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, password.toString().trim(), confirmation.toString().trim());
            }
        });

        // The button is enabled only when the box is checked, the trimmed name is non-empty and
        // the password pair passed; for example, a name of "  " keeps it disabled even when agreed
        // and passwordsOk are true. Nothing is emitted until every source has a value, and
        // RxBinding emits each view's current state on subscribe, so the button state is set once
        // at start.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                name,
                either,
                (agreed, walletName, passwordsOk) -> agreed && !TextUtils.isEmpty(walletName.toString().trim()) && passwordsOk
        ).compose(this.bindLifecycle()).subscribe(enabled -> RxView.enabled(mCreateWalletBtn).call(enabled));

        // throttleFirst passes the first click and drops any others for 2 seconds, so a double tap
        // within that window runs validateNewWallet once.
        RxView.clicks(mCreateWalletBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> validateNewWallet());
    }

    /**
     * Runs on the create click. It rejects a taken name, then a weak password,
     * and only then asks for confirmation. Does nothing when blockChain is null.
     */
    private void validateNewWallet() {

        if (blockChain != null) {
            // The name is checked per wallet class, resolved from the chain symbol, using the
            // trimmed text, so "main " collides with an existing "main".
            boolean isTakenWalletName = this.presenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(blockChain.getBlockChain()), mSetWalletNameEdit.getText().toString().trim());
            if (isTakenWalletName) {
                onError(getString(R.string.the_name_is_taken));
                return;
            }
            // Strength is read back from the label text: creation is refused only when the label
            // equals the low-strength string exactly. This depends on PasswordStrengthUtils
            // writing that same string.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            showSaveWarningDialog();
        }
    }

    private void showSaveWarningDialog() {
        // Only the positive button starts creation, passing wallet type 1 and the trimmed name and
        // password, which matches what the checks saw; the null negative listener just lets the
        // dialog close.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) ->
                        this.presenter.createWallet(1, mSetWalletNameEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim(), blockChain))
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }


    @Override
    public void onDestroy() {
        // Undoes the attaches made in initInjector and the registration made in initViews before
        // the superclass teardown runs.
        this.presenter.detachView();
        this.appLogPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        // Opens the web view route with the privacy policy address under the "URL" key.
        ARouter
                .getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    public void openBackUpOrCreateSuccess(BaseWalletAbstract wallet, String mnemonic) {
        // Kept so onMessageEvent can pass this wallet to backUpMnemonic once the backup screen
        // reports back; with null, nothing opens and that later event is ignored.
        this.wallet = wallet;
        if (this.wallet != null) {
            // The mnemonic goes to the backup screen under the "MN" key.
            ARouter
                    .getInstance()
                    .build("/main/tortariaBackUpMn")
                    .withString("MN", mnemonic)
                    .navigation();
        }
    }

    @Override
    public void backUpMnemonicSuccess(String address) {

        if (blockChain != null) {
            // Logs the creation with the chain type and the new address before leaving this
            // screen.
            this.appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(this.blockChain.getBlockChainType(), address)));

            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the main screen cannot
            // return to this form; CREATE_WALLET_SUCCESS is passed as true.
            ARouter
                    .getInstance()
                    .build("/main/Main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withBoolean("CREATE_WALLET_SUCCESS", true)
                    .navigation();
        }
    }

    /**
     * Delivered on the main thread; only type 55 with a stored wallet triggers backUpMnemonic, and
     * other types or a null wallet are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        //备份完助记词后创建钱包
        if (event.getType() == 55) {
            if (this.wallet != null) {
                this.presenter.backUpMnemonic(wallet);
            }
        }
    }
}
