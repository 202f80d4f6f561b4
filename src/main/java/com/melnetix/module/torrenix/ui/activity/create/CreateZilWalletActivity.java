/*
 * Collects a wallet name and a password typed twice. The create button is enabled only while the
 * terms box is ticked, the name is not blank and the password checks pass. A click rejects a taken
 * name or a weak password, then asks the user to confirm. Confirming hands the name and password
 * to the presenter, which answers through returnCreateZilWalletInfoSuccessful; that callback logs
 * an event and routes to the success screen. Both presenters are attached in initInjector after
 * injection and detached in onDestroy, so presenter calls belong between those points.
 */
package com.melnetix.module.torrenix.ui.activity.create;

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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.module.torrenix.R;
import app.wallet.module.torrenix.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/zil/createWallet")
public class CreateZilWalletActivity extends BaseTorrenixActivity implements CreateZilWalletContract.CreateZilWalletView, AnalyticsContract.AnalyticsView {

    @Inject
    CreateZilWalletPresenter<CreateZilWalletContract.CreateZilWalletView> presenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> sharedPresenter;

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
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;

    /**
     * Filled in initViews with the four requirement images at indices 0 to 3; that index order is
     * the order PasswordStrengthUtils receives.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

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
        // Injection must precede attachView, since both presenter fields are null until inject
        // runs; this also depends on initActivityComponent having built the component beforehand.
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        sharedPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits only once every source has emitted, and RxBinding's change streams
        // emit the current state on subscribe, so the button state is set at once and recomputed
        // on every tick or keystroke.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence password, CharSequence passwordAgain) {
                                // Both passwords are trimmed before checking, so surrounding
                                // spaces do not count; the helper is given the status text and the
                                // images to update, and its boolean is all the outer combine takes
                                // from the password fields.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs, mPasswordSameIv, password.toString().trim(),
                                        passwordAgain.toString().trim());
                            }
                        }), new Func3<Boolean, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean rxCompoundButton, CharSequence walletNameEdit, Boolean passwordSatisfied) {
                        // Example: box ticked, a name of only spaces and an accepted password give
                        // false, because the trimmed name is empty; a name of "a" with the rest
                        // unchanged gives true.
                        return rxCompoundButton && !TextUtils.isEmpty(walletNameEdit.toString().trim()) && passwordSatisfied;
                    }
                }).compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mCreateWalletBtn).call(aBoolean);
                    }
                });

        // Clicks on the create button run the checks in validateNewWallet on the main thread, tied to
        // this screen's lifecycle.
        RxView.clicks(mCreateWalletBtn).throttleFirst(1, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The throttleFirst above lets the first click in each one-second window through
                // and drops the rest, so a quick double tap runs these checks once.
                validateNewWallet();
            }
        });
    }

    // Checks that the wallet name is free and the password not too weak, then asks for confirmation.
    private void validateNewWallet() {
        // The name check comes first, so a taken name is reported even when the password is also
        // weak; it uses the same trimmed name that createZilWallet later receives.
        if (presenter.hasWalletRecords(
                TorrenixWalletInfoBean.class,
                mSetWalletNameEdit.getText().toString().trim())
                ) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Weakness is read back from the status label rather than recomputed: only a label showing
        // exactly the low-strength string blocks, and any other text, including empty, goes on to
        // the dialog.
        if (getString(R.string.password_strength_low).equals(
                mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showSaveWarningDialog();
    }

    @OnClick({R2.id.service_tv})
    public void onViewClicked() {
        openServiceAgreement();
    }

    private void openServiceAgreement() {
        ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }

    /**
     * Only the positive button acts; cancelling closes the dialog and leaves the form as it is.
     */
    private void showSaveWarningDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the trimmed name and the first password field's trimmed text,
                        // matching what the strength check saw; the repeat field is not sent.
                        presenter.createZilWallet(CreateZilWalletActivity.this, mSetWalletNameEdit.getText().toString().trim(),
                                mSetWalletPasswordEdit.getText().toString().trim());
                    }
                }).setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void returnCreateZilWalletInfoSuccessful(TorrenixWalletInfoBean zilWalletInfoBean, String wif) {
        // A null wallet is ignored, with nothing logged and no navigation; otherwise the event is
        // uploaded with the wallet address, then the wallet and its WIF string are sent on. This
        // screen is not finished here.
        if (zilWalletInfoBean != null) {
            sharedPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(13, zilWalletInfoBean.getAddress())));
            ARouter.getInstance()
                    .build("/zil/createWalletSuccessful")
                    .withParcelable("WALLETINFO", zilWalletInfoBean)
                    .withString("WIF", wif)
                    .navigation();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        sharedPresenter.detachView();
        super.onDestroy();
    }

}
