/*
 * Runs the create-wallet screen. The create button is enabled only while the terms box is checked,
 * a name is typed and the password checks pass. A tap rejects taken names and low-strength
 * passwords, asks the user to confirm a password-save warning, then has a plugin generate a
 * keypair. The presenter turns the keypair into a wallet and calls
 * openCreateWalletSuccessActivity, which keeps the wallet in pendingWallet and opens the mnemonic
 * backup route. A later WalletSession event hands pendingWallet back to the presenter to store,
 * and backUpMnemonicSuccess logs the creation and restarts the main route in a fresh task.
 */
package com.melnetix.module.dranovo.activity.wallet.createwallet;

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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.vapor.VaporWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;
import com.melnetix.module.dranovo.activity.wallet.createwallet.CreateWalletContract.CreateWalletViewContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/dranovo/createWallet")
public class CreateDranoVoWalletActivity extends BaseDranoVoActivity implements CreateWalletViewContract,
        AnalyticsContract.AnalyticsView {

    /**
     * Both presenters are filled by CreateDranoVoWalletActivityInjector during initInjector. They
     * stay attached to this view from then until onDestroy.
     */
    @Inject
    CreateDranoVoWalletPresenter<CreateWalletViewContract> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;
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
     * Holds the requirement icons in the order iv1 to iv4. The whole list is passed to
     * PasswordStrengthUtils each time either password field changes.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Holds the wallet handed back by saveKeypairAndOpen while the user is on the backup screen.
     * While it is null, the session event does nothing.
     */
    private BaseWalletAbstract pendingWallet;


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
        // Injection must come first, because attachView is called on the injected presenters,
        // which are still null before this line.
        getDranoVoActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // This registration is paired with the unregister in onDestroy. Without it onMessageEvent
        // never fires and the wallet is never stored.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        mToolbarTitleTv.setText(R.string.create_wallet);
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);


        // combineLatest waits until every source has emitted once, and RxBinding emits each view's
        // current state on subscription, so the button state is computed at once. The inner stream
        // updates the strength label, the requirement icons and the match icon as a side effect,
        // and returns whether the password passes. The outer stream enables the button only if the
        // box is checked, the trimmed name is non-empty and that result is true. For example, a
        // checked box with the name "  " trims to an empty name and keeps the button disabled.
        rx.Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                rx.Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim())),
                (checked, name, passwordValid) -> checked && !TextUtils.isEmpty(name.toString().trim()) && passwordValid)
                .compose(bindLifecycle())
                .subscribe(enabled -> com.jakewharton.rxbinding.view.RxView.enabled(mCreateWalletBtn).call(enabled));

        // A handled tap only runs the checks in validateNewWallet; wallet creation waits until the
        // warning dialog is confirmed.
        com.jakewharton.rxbinding.view.RxView.clicks(mCreateWalletBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unit -> validateNewWallet());
    }

    /**
     * A trimmed name already found among VaporWalletInfoBean records stops here with
     * the_name_is_taken. The strength check reads the status label that the password stream last
     * wrote, so only the exact password_strength_low text is rejected and every other label goes
     * on to the warning dialog.
     */
    private void validateNewWallet() {

        if (presenter.hasWalletRecords(VaporWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        showPasswordSaveWarning();
    }

    /**
     * The positive button shows loading and looks up the plugin by key; if the plugin is missing,
     * it hides loading and reports invaild_plugin. Otherwise the password and name go to
     * generateMnemonic: an error hides loading and shows the ApiException, while a keypair goes to
     * presenter.saveKeypairAndOpen. The name is read from the field again inside the callback, so
     * the value used is the one in the field when the keypair arrives, not when confirm was
     * tapped. Cancel passes no listener and just closes the dialog.
     */
    private void showPasswordSaveWarning() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLoading();
                        PluginApi pluginApi = presenter.getPluginConfig().getPlugin("okchainex");
                        if (pluginApi != null) {
                            pluginApi.generateMnemonic(JsParams.buildPasswordTypeParams(mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim()), new ZalraLixKeypairCallBack() {
                                @Override
                                public void errorException(ApiException e) {
                                    hideLoading();
                                    onError(e);
                                }

                                @Override
                                public void keypairCallBack(KeypairsBean keypairsBean) {
                                    presenter.saveKeypairAndOpen(keypairsBean, mSetWalletNameEdit.getText().toString().trim());
                                }
                            });
                        } else {
                            hideLoading();
                            onError(R.string.invaild_plugin);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        // Undoes initInjector and initViews: both presenters are detached and the EventBus
        // registration is removed before the base class tears down.
        presenter.detachView();
        analyticsPresenter.detachView();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Any other type, or an event that arrives before
     * openCreateWalletSuccessActivity has stored a non-null wallet, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession result) {
        // Event code 55 finishes the wallet kept from openCreateWalletSuccessActivity
        if (result.getType() == 55) {
            if (pendingWallet != null) {
                presenter.checkWalletAndBackUp(pendingWallet);
            }
        }
    }

    /**
     * Bound to service_tv through the view binding. It opens the privacy policy URL in the web
     * view route under the "URL" extra.
     */
    @OnClick(R2.id.service_tv)
    public void onViewClicked() {

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }

    /**
     * Reached once the presenter has stored the wallet. It uploads a CREATEWALLET log with params
     * 33 and the address, then opens the main route with NEW_TASK and CLEAR_TASK so the whole back
     * stack, this screen included, is dropped, and passes CREATE_WALLET_SUCCESS as true.
     */
    @Override
    public void backUpMnemonicSuccess(String address) {

        analyticsPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                new AppLogParams(33,address)));
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    /**
     * pendingWallet is overwritten even with null, which makes the later session event do nothing.
     * The backup route opens with the mnemonic in "MN" only for a non-null wallet.
     */
    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String mnemonic) {
        this.pendingWallet = baseWalletAbstract;
        if (baseWalletAbstract != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mnemonic).navigation();
        }
    }
}
