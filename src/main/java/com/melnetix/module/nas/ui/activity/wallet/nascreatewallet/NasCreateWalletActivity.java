/*
 * Runs the wallet-creation form and hands a created wallet on to the success screen. Dagger fills
 * the wallet and analytics presenters, and initInjector attaches this view to both; onDestroy
 * detaches them. In initViews, reactive streams over the checkbox and the three text fields keep
 * the create button enabled only for a valid form. A click is throttled, then goes through
 * validateNewWallet and a confirmation dialog to walletPresenter.createWallet. The presenter
 * reports back through openCreateNasWalletSuccessActivity, which logs the event and routes to the
 * success screen with the wallet bean and the private key.
 */
package com.melnetix.module.nas.ui.activity.wallet.nascreatewallet;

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
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.module.nas.R;
import app.chain.module.nas.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/nas/createWallet")
public class NasCreateWalletActivity extends BaseNasActivity implements NasCreateWalletContract.CreateWalletView, AnalyticsContract.AnalyticsView {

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
    /**
     * The text the strength helper writes here also acts as state: validateNewWallet compares it
     * with the password_strength_low string to refuse weak passwords.
     */
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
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
     * These four icons are collected into passwordRequireIvs in initViews so that the strength
     * helper can update them as a list.
     */
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Used to check whether a name is taken and to create the wallet. It is attached in
     * initInjector and detached in onDestroy.
     */
    @Inject
    NasCreateWalletPresenter<NasCreateWalletContract.CreateWalletView> walletPresenter;

    /**
     * Filled once in initViews in the order iv1 to iv4, which is the order the strength helper
     * receives.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * Used only to upload the creation log in openCreateNasWalletSuccessActivity.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> basePresenter;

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
        // Injection must come first, because both presenter fields stay null until the component
        // fills them, and attachView is called on them.
        getNasActivityComponent().inject(this);
        walletPresenter.attachView(this);
        basePresenter.attachView(this);
        super.initInjector();
    }

    /**
     * Every RxBinding source emits its current value when subscribed, so combineLatest sets the
     * button state right away rather than waiting for input. The inner combineLatest runs the
     * strength helper on both trimmed passwords and passes on its Boolean result. For example,
     * with the box checked, a name of only spaces trims to empty and keeps the button disabled.
     * Clicks pass throttleFirst, so a second tap within 2 seconds is dropped. bindLifecycle ties
     * both subscriptions to this screen's lifecycle.
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // The create button is enabled only when the terms are accepted, a name is set and the passwords are valid
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (Func2<CharSequence, CharSequence, Boolean>) (charSequence, charSequence02) -> PasswordStrengthUtils
                                .updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, charSequence.toString().trim(), charSequence02.toString().trim())),
                (Func3<Boolean, CharSequence, Boolean, Boolean>) (isCheckd, name, isMatches) -> isCheckd && !TextUtils.isEmpty(name.toString().trim()) && isMatches).compose(this.bindLifecycle()).subscribe((rx.functions.Action1<Boolean>) isEnabled -> RxView.enabled(mCreateWalletBtn).call(isEnabled));

        // Clicks on the create button end in validateNewWallet. The name-taken and weak-password checks
        // live there, not in the enable logic above.
        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        NasCreateWalletActivity.this.validateNewWallet();
                    }
                });
    }

    /**
     * Validates before creating the wallet. The name check runs first, then
     * the strength check, then the confirmation dialog. Each failure shows an error and stops.
     */
    private void validateNewWallet() {
        // The trimmed name is looked up among stored NasWalletInfoBean records, and a match stops
        // the flow with an error.
        if (walletPresenter.hasWalletRecords(NasWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
        } else {
            // This check reads the label, not the password. If the helper last wrote the
            // low-strength text, the error shows and the return skips the dialog.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            // Reached only when the name is free and the label is not the low-strength text.
            showCreateWarning();
        }
    }

    private void showCreateWarning() {
        // Creation starts only when the user confirms, with the trimmed name and password read at
        // that moment. The negative button has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(getString(R.string.password_save_warning_title)).setMessage(getString(R.string.password_save_warning_message)).setPositiveButton(getString(R.string.confirm), (dialogInterface, i) -> {
            walletPresenter.createWallet(mSetWalletNameEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim());
        }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    @Override
    public void openCreateNasWalletSuccessActivity(NasWalletInfoBean walletInfoBean, String privateKey) {
        // A null bean ends the callback with nothing logged and no navigation.
        if (walletInfoBean != null) {
            // The creation event is logged with the new wallet's address.
            basePresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(9, walletInfoBean.getAddress())));
            // The extra keys WALLETINFO and PRIVATE_KEY must match the ones
            // NasCreateWalletSuccessActivity reads in initViews.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/nas/nasCreateWalletSuccessfulPath").withParcelable("WALLETINFO", walletInfoBean).withString("PRIVATE_KEY", privateKey).navigation();
        }
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base teardown, so neither keeps a reference to
        // this finished screen.
        walletPresenter.detachView();
        basePresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        // Opens the web-view route with the privacy policy URL. The service text's click binding
        // calls this method.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }
}
