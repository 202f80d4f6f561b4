/*
 * Creates a new identity from a name, a password pair and the terms checkbox. initViews wires
 * RxBinding streams that enable the create button only while all inputs are acceptable. A click
 * opens a save-warning dialog, and its confirm asks the presenter for a fresh mnemonic. The
 * presenter answers through returnMnemonic, which stores the phrase and opens the backup screen.
 * When an EventBus WalletSession of type 55 arrives, createWallet runs with the trimmed password,
 * the trimmed name and that stored phrase, and returnCreateSuccess logs the event and moves on to
 * the identity manager.
 */
package com.melnetix.module.main.ui.activity.identity;

import android.text.TextUtils;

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
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.core.res.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/createIdentity")
public class CreateIdentityActivity extends MainLockActivity implements IdentityContract.IdentityView, AnalyticsContract.AnalyticsView {

    @BindView(R.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(R.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.create_wallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Both presenters stay null until initInjector runs the component's inject, so nothing may
     * call them before that.
     */
    @Inject
    IdentityPresenter2<IdentityContract.IdentityView> identityPresenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

    /**
     * initViews fills this list in a fixed order, indexes 0 to 3 for the four requirement icons,
     * and PasswordStrengthUtils receives it in that order.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * Holds the phrase from returnMnemonic and stays null until the presenter has answered.
     * onMessageEvent passes whatever it holds to createWallet.
     */
    private String mnemonic;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Order matters: inject must fill the presenter fields before attachView is called on them,
     * and the base-class step runs last.
     */
    @Override
    public void initInjector() {
        getMainActivityComponent().inject(this);
        identityPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Pairs with the unregister in onDestroy; without this registration onMessageEvent would
        // never receive WalletSession events.
        EventBus.getDefault().register(this);

        mToolbarTitleTv.setText(R.string.create_math_identity);
        mTitleNameTv.setText(R.string.name_math_identity);
        mSetWalletNameEdit.setHint(R.string.set_name_math_identity);
        mCreateWalletBtn.setText(R.string.create_math_identity);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // RxBinding streams emit their current value on subscribe, so the combineLatest below
        // computes the button state right away instead of waiting for every field to be edited.
        Observable<Boolean> serviceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable<CharSequence> nameText = RxTextView.textChanges(mSetWalletNameEdit);

        Observable<CharSequence> passwordText = RxTextView.textChanges(mSetWalletPasswordEdit);
        Observable<CharSequence> passwordAgainText = RxTextView.textChanges(mSetWalletPasswordAgainEdit);
        // Both passwords are trimmed before checking, so "abc " and "abc" count as equal. The
        // result also comes with the status text that validateNewIdentity reads later.
        Observable<Boolean> passwordSatus = Observable.combineLatest(passwordText, passwordAgainText,
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence password, CharSequence passwordAgain) {

                        return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim());
                    }
                });

        // The button is enabled only when the terms box is checked, the trimmed name is non-empty
        // and the password check passed. A name of three spaces trims to empty and keeps the
        // button disabled. Password weakness is not part of this test; it is checked on click.
        Observable.combineLatest(serviceChecked, nameText, passwordSatus, new Func3<Boolean, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean termsChecked, CharSequence name, Boolean passwordOk) {
                        return termsChecked && !TextUtils.isEmpty(name.toString().trim())
                                && passwordOk;
                    }
                })
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mCreateWalletBtn).call(aBoolean);
                    }
                });
        // throttleFirst passes the first tap and drops the rest for two seconds. Taps at 0 s, 1 s
        // and 2.5 s give two validations, at 0 s and 2.5 s, so warning dialogs do not stack up.
        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        validateNewIdentity();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaching and unregistering here stop presenter callbacks and bus events from reaching a
        // destroyed activity.
        identityPresenter.detachView();
        appLogPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rejects only when the trimmed status text equals the low-strength string exactly. Any other
     * status, including an empty one, goes on to the warning dialog.
     */
    private void validateNewIdentity() {
        String passworddesc = mPasswordSatusTv.getText().toString().trim();
        if (getString(R.string.password_strength_low).equals(passworddesc)) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showSaveWarningDialog();
    }

    /**
     * Confirm shows the loading state and requests a new mnemonic, whose result arrives later in
     * returnMnemonic. Cancel has a null listener, so it only dismisses the dialog.
     */
    private void showSaveWarningDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), (dialog, which) -> {
                    showLoading();
                    identityPresenter.generateMnemonic();
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @OnClick(R.id.service_tv)
    public void onViewClicked() {
        // Opens the web view screen with the privacy policy address passed under the "URL" key.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }

    /**
     * Runs on the main thread and acts only on type 55; every other session type is ignored. The
     * wallet is built from the current field text and the stored mnemonic, so the fields must
     * still hold what the user validated. IdentityImportByMnActivity.returnCreateSuccess posts a
     * session with this same type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession sessionEvent) {
        if (sessionEvent.getType() == 55) {
            identityPresenter.createWallet(mSetWalletPasswordEdit.getText().toString().trim(), mSetWalletNameEdit.getText().toString().trim(), mnemonic);
        }
    }

    @Override
    public void returnCreateSuccess() {
        AppLogParams params = new AppLogParams();
        params.setImportX("0");
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.DIGITAL.getEvent(), params));
        finish();

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/identityManager").navigation();

    }

    @Override
    public void returnMnemonic(String mn) {
        this.mnemonic = mn;
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mn).navigation();
    }
}
