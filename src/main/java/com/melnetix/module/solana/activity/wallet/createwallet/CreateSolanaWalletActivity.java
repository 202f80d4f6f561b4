/*
 * Screen that creates a new Solana wallet from a name and password. Reactive bindings enable the
 * create button only while the terms box is checked, the name is not blank and the password checks
 * pass. A throttled click checks the name and password strength, shows a warning dialog, then asks
 * the solana plugin for a mnemonic keypair and hands it to the presenter.
 * openCreateWalletSuccessActivity stores the resulting wallet and opens a backup route. A
 * WalletSession event of type 55 saves that stored wallet, and backUpMnemonicSuccess logs the
 * creation and restarts the app at the main screen.
 */
package com.melnetix.module.solana.activity.wallet.createwallet;

import android.content.DialogInterface;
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
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.solana.SolanaWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.solana.activity.base.BaseSolanaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.app.core.solana.R;
import com.app.core.solana.R2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/solana/createWallet")
public class CreateSolanaWalletActivity extends BaseSolanaActivity implements CreateSolanaWalletContract.View2, AnalyticsContract.AnalyticsView {

    /**
     * Injected and attached in initInjector; it answers the name lookup, gives plugin config,
     * creates wallets from keypairs and saves them.
     */
    @Inject
    CreateSolanaWalletPresenter<CreateSolanaWalletContract.View2> walletHelper;
    /**
     * Used only to upload the create-wallet log event.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> createWalletPresenter;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.createwallet_ll)
    LinearLayout mCreatewalletLl;
    @BindView(R2.id.set_wallet_name_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.password_status_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView mTitlePasswordRepeatTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.password_requirement_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_requirement_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_requirement_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_requirement_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R2.id.createWallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.includeConditions_ll)
    LinearLayout mIncludeConditionsLl;
    @BindView(R2.id.invite_code_tv)
    AppCompatTextView mInviteCodeTv;
    @BindView(R2.id.invite_code_ll)
    LinearLayout mInviteCodeLl;
    @BindView(R2.id.invite_code_edit)
    AppCompatEditText mInviteCodeEdit;

    /**
     * Set by openCreateWalletSuccessActivity and null until then; the session event saves it only
     * once it is set.
     */
    private BaseWalletAbstract currentWallet;

    /**
     * Filled in a fixed order in initViews and passed to PasswordStrengthUtils so it can update
     * the requirement icons.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Runs after the click throttle. A taken name or a weak password stops with an error message
     * before any dialog opens.
     */
    private void validateNewWallet() {
        if (walletHelper.hasWalletRecords(SolanaWalletInfoBean.class,
                mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Strength is read back from the label text that PasswordStrengthUtils wrote, so this
        // check depends on that label exactly matching the low-strength resource string.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        showPasswordWarning();
    }

    private void showPasswordWarning() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Loading is shown before the plugin call; here it is hidden only on a
                        // plugin error or a missing plugin, and the success path leaves it
                        // showing.
                        showLoading();
                        PluginApi plugin = walletHelper.getPluginConfig().getPlugin("solana");
                        if (plugin != null) {
                            // The plugin gets the trimmed password and name; the same trimmed name
                            // is read again when the keypair is passed to createWalletByMnemonic.
                            plugin.generateMnemonic(JsParams.buildPasswordTypeParams(mSetWalletPasswordEdit.getText().toString()
                                            .trim(), mSetWalletNameEdit.getText().toString()
                                            .trim()),
                                    new ZalraLixKeypairCallBack() {
                                        @Override
                                        public void errorException(ApiException e) {
                                            hideLoading();
                                            onError(e);
                                        }

                                        @Override
                                        public void keypairCallBack(KeypairsBean keypairsBean) {
                                            walletHelper.createWalletByMnemonic(keypairsBean,
                                                    mSetWalletNameEdit.getText().toString().trim());
                                        }
                                    });
                        } else {
                            hideLoading();
                            onError(R.string.invaild_plugin);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {

        // Uploads the create-wallet log event with the new address before leaving this screen.
        createWalletPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(35, address)));

        // NEW_TASK together with CLEAR_TASK clears the current task, so the back key cannot return
        // to wallet creation; the boolean extra tells the main route that creation succeeded.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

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
        // Injection has to come first, because attachView is called on the injected fields; super
        // runs last.
        getSolanaActivityComponent().injectCreateWallet(this);
        walletHelper.attachView(this);
        createWalletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so session events arrive only while this
        // screen exists.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.create_wallet);

        // Explicit indices fix the icon order as requirements 1 to 4.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        // The inner combineLatest turns the two password fields into one boolean and refreshes the
        // strength label and icons on each change. The outer one combines that with the checkbox
        // and name. Each binding emits its current value on subscription, so the button state is
        // set right away, and bindLifecycle ends the chain with the activity.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetWalletPasswordEdit), RxTextView.textChanges(mSetWalletPasswordAgainEdit), (password, passwordAgain) -> {
                    return PasswordStrengthUtils.updatePasswordStrengthViews(
                            mPasswordSatusTv,
                            passwordRequireIcons,
                            mPasswordSameIv,
                            password.toString().trim(),
                            passwordAgain.toString().trim());
                }),
                (agreed, walletName, passwordValid) -> {
                    // For example, a checked box, a non-blank name and passing passwords give
                    // true; unchecking the box or clearing the name disables the button.
                    return agreed && !TextUtils.isEmpty(walletName.toString().trim()) && passwordValid;
                }).compose(bindLifecycle())
                .subscribe(checked -> RxView.enabled(mCreateWalletBtn).call(checked));

        // throttleFirst ignores further clicks for one second after a click, so a double tap opens
        // only one warning dialog.
        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    validateNewWallet();
                });
    }


    @Override
    public void onDestroy() {
        // Undoes the attach and register steps from initInjector and initViews before super, so no
        // callbacks or events reach a destroyed activity.
        walletHelper.detachView();
        createWalletPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession data) {

        // Only type 55 is handled, and only once a wallet has been stored; all other session types
        // are ignored.
        if (data.getType() == 55) {
            if (currentWallet != null) {
                walletHelper.saveWallet(currentWallet);
            }
        }

    }

    @OnClick({R2.id.service_tv})
    public void onViewClicked() {
        // Tapping the terms text opens the privacy policy URL through ARouter.
        ARouter.getInstance()
                .build("")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract mWallet, String pass) {

        this.currentWallet = mWallet;

        if (currentWallet != null) {
            ARouter.getInstance().build("/main/tortariaBackUpMn")
                    .withString("", pass)
                    .navigation();
        }

    }
}
