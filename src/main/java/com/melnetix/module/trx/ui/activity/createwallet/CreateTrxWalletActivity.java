/*
 * Collects a wallet name, a password typed twice and a terms checkbox, and drives wallet creation
 * from them. Reactive streams over the inputs keep the create button enabled only while the box is
 * checked, the trimmed name is non-empty and the password check passes. A click then runs
 * validateNewWallet, which rejects a taken name or a low-strength password and otherwise shows a
 * save-warning dialog whose confirm button calls the presenter's createWallet. The presenter
 * answers through returnCreateTrxWalletInfoSuccessful, which logs the event and routes to the
 * success screen with the wallet info and the WIF string.
 */
package com.melnetix.module.trx.ui.activity.createwallet;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;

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
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.wallet.core.trx.R;
import com.wallet.core.trx.R2;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@Route(path = "/trx/createWallet")
public class CreateTrxWalletActivity extends BaseTrxActivity implements CreateTrxWalletContract.CreateTrxWalletView, AnalyticsContract.AnalyticsView {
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
     * Injected in initInjector; it answers the name lookup in validateNewWallet and performs
     * createWallet once the dialog is confirmed.
     */
    @Inject
    CreateTrxWalletPresenter<CreateTrxWalletContract.CreateTrxWalletView> mPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> mAppLogPresenter;

    /**
     * Filled by initViews with the four requirement icons at indices 0 to 3, in that order, and
     * handed to the strength helper on every password change.
     */
    List<AppCompatImageView> mPasswordRequireIvs = new ArrayList<>();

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
        // Injection must come first: mPresenter and mAppLogPresenter are null until inject runs,
        // so calling attachView on either before it would throw.
        getTrxActivityComponent().inject(this);
        mPresenter.attachView(this);
        mAppLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        mPasswordRequireIvs.add(0, mPasswordRequireIv1);
        mPasswordRequireIvs.add(1, mPasswordRequireIv2);
        mPasswordRequireIvs.add(2, mPasswordRequireIv3);
        mPasswordRequireIvs.add(3, mPasswordRequireIv4);
        // combineLatest emits only after every source has emitted once; the RxBinding change
        // streams emit their current state on subscription, so the button's enabled state is set
        // as soon as the screen starts and again on every edit or tap.
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence s, CharSequence s2) {
                                // Both passwords are trimmed before the check, so leading and
                                // trailing spaces are ignored. The helper also sets
                                // mPasswordSatusTv, which validateNewWallet reads back later.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, mPasswordRequireIvs, mPasswordSameIv, s.toString().trim(), s2.toString().trim());
                            }
                        }), new Func3<Boolean, CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean, CharSequence cs, Boolean aBoolean1) {
                // Example: box checked, name "  " and passwords accepted gives true && false &&
                // true = false, so a blank name keeps the button disabled even with a valid
                // password.
                return aBoolean && !TextUtils.isEmpty(cs.toString().trim()) && aBoolean1;
            }
        }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // This is the only place the button's enabled state is changed, so it always
                // mirrors the last combined result.
                RxView.enabled(mCreateWalletBtn).call(aBoolean);
            }

        });

        // Events from the create button go through a one-second time window before validateNewWallet
        // runs on the main-thread scheduler.
        RxView.clicks(mCreateWalletBtn).throttleFirst(1L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        validateNewWallet();
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Mirrors the attachView calls in initInjector, one detach per presenter, before the base
        // class tears down.
        mPresenter.detachView();
        mAppLogPresenter.detachView();
        super.onDestroy();
    }

    private void validateNewWallet() {
        // Checks run in this order: a taken name, matched on the trimmed text against stored
        // TrxWalletInfoBean records, is reported before password strength, and either failure
        // returns before the dialog.
        if (mPresenter.hasWalletRecords(TrxWalletInfoBean.class ,mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Strength is read back as text: only an exact match with the low-strength string blocks
        // creation, so any other label, including an empty one, lets the flow continue.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        showSaveWarningDialog();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        openServiceWebView();
    }

    /**
     * Opens the shared web view route with the privacy policy address, sliding in from the bottom
     * while this screen fades out.
     */
    private void openServiceWebView() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    private void showSaveWarningDialog() {
        // The negative button has a null listener, so cancel just dismisses the dialog and nothing
        // is created.
        new AlertDialog.Builder(this, R.style.BDAlertDialog).setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Name and password are trimmed exactly as in the checks above, so the
                        // password that was rated is the one passed to createWallet; the outcome
                        // arrives later through returnCreateTrxWalletInfoSuccessful.
                        mPresenter.createWallet(CreateTrxWalletActivity.this, mSetWalletNameEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim());
                    }
                }).setNegativeButton(getString(R.string.cancle), null).create().show();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void returnCreateTrxWalletInfoSuccessful(TrxWalletInfoBean trxWalletInfo, String wif) {
        // A null result ends here with no log and no navigation, leaving the user on this screen.
        if (trxWalletInfo != null) {
            mAppLogPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(8, trxWalletInfo.getAddress())));
            // The extras use the keys WALLETINFO and WIF, which CreateTrxWalletSuccessfulActivity
            // reads back in its initViews; renaming either side breaks the hand-off.
            ARouter.getInstance().build("/trx/createTrxWalletSuccessfulPath")
                    .withParcelable("WALLETINFO", trxWalletInfo)
                    .withString("WIF", wif)
                    .navigation();
        }
    }
}
