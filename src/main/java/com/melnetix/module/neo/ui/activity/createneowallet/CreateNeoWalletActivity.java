/*
 * Screen where the user names a new neo wallet and enters a password twice. RxBinding streams
 * recompute the create button's enabled state on every edit, and a throttled click runs name and
 * strength checks before a confirmation dialog hands the trimmed name and password to the
 * presenter. openCreateNeoWalletSuccessActivity logs a creation event and routes to the success
 * screen with the wallet bean and WIF string. Both presenters are attached in initInjector and
 * detached in onDestroy, so they hold this view only between those calls.
 */
package com.melnetix.module.neo.ui.activity.createneowallet;

import android.content.DialogInterface;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.neo.R;
import com.melnetix.module.neo.R2;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/neo/createWallet")
public class CreateNeoWalletActivity extends BaseNeoActivity implements CreateNeoWalletContract.CreateNeoWalletView, AnalyticsContract.AnalyticsView {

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
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;


    /**
     * Used for the duplicate-name check and to save the wallet once the user confirms.
     */
    @Inject
    CreateNeoWalletPresenter<CreateNeoWalletContract.CreateNeoWalletView> presenter;

    /**
     * Used here only to upload the creation log entry.
     */
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

    /**
     * Requirement indicator icons handed to PasswordStrengthUtils in positions 0 to 3, filled in
     * initViews; the helper sees them in this order.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.neo_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first so that presenter and walletPresenter are non-null before
        // attachView is called on them.
        getNeoActivityComponent().inject(this);
        this.presenter.attachView(this);
        this.walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);
        // Enables the button only when the terms checkbox is checked, the trimmed name is
        // non-empty and the password pair passes the strength helper. combineLatest emits only
        // after every source has emitted once, and RxBinding's textChanges and checkedChanges emit
        // the current value on subscribe, so the button state is set right away. Example: checkbox
        // checked, name "  " (trims to empty), valid passwords gives true && false && true =
        // false, so the button stays disabled.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                                // Both passwords are trimmed before the check. On each keystroke
                                // the helper also updates the strength label, the requirement
                                // icons and the match icon.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, charSequence.toString().trim(), charSequence2.toString().trim());
                            }
                        }),
                new Func3<Boolean, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence charSequence, Boolean aBoolean2) {
                        return aBoolean && !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean2;
                    }
                }).compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mCreateWalletBtn).call(aBoolean);
                    }
                });
        // throttleFirst lets the first click through and drops further clicks for two seconds;
        // clicks at 0 s, 1 s and 2.5 s run validation at 0 s and 2.5 s only.
        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        validateNewWallet();
                    }
                });
    }

    private void validateNewWallet() {
        // Checks run in order and stop at the first failure: a name already stored for
        // NeoWalletInfoBean, then a weak password, and only then the save warning. The weak test
        // compares the status label's text with the password_strength_low string, so it relies on
        // the label holding exactly that text as last set by PasswordStrengthUtils.
        if (presenter.hasWalletRecords(NeoWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
        } else if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
        } else {
               showPasswordSaveWarning();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the attachView calls in initInjector.
        this.presenter.detachView();
        this.walletPresenter.detachView();
        super.onDestroy();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        openWebViewPage();
    }


    @Override
    public void openCreateNeoWalletSuccessActivity(NeoWalletInfoBean walletInfoBean, String wif) {
        // A null bean does nothing: no log entry is uploaded and the screen does not navigate.
        if (walletInfoBean != null) {
            AppLog appLog = new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(2, walletInfoBean.getAddress()));
            this.walletPresenter.uploadAppLog(appLog);
            // The extra keys WALLETINFO and WIF must match what CreateNeoWalletSuccessActivity
            // reads from its intent.
            ARouter.getInstance().build("/neo/createNeoWalletSuccessful")
                    .withParcelable("WALLETINFO", walletInfoBean)
                    .withString("WIF", wif)
                    .navigation();
        }
    }

    private void openWebViewPage(){
        // Opens the privacy policy page in the shared web view screen, passing its address under
        // the URL key.
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }


    private void showPasswordSaveWarning(){
        // Nothing is saved until the positive button is tapped; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reads the fields again at tap time and trims them, so leading or
                        // trailing spaces are not passed on; " abc1 " is passed as "abc1".
                        presenter.saveNeoWallet(mSetWalletNameEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim());
                    }
                }).setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }
}
