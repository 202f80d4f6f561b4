/*
 * Runs the screen where a user creates a BTC wallet from a name, a password typed twice, an
 * agreement checkbox and an address type. RxJava combines the field changes to enable the create
 * button. A throttled tap checks the name and the password strength, shows a warning dialog, and
 * on confirm asks the presenter to create the wallet. On success the wallet is kept in walletInfo
 * and ARouter opens the backup route with the string the presenter supplies. The wallet is saved
 * only when a WalletSession event of type 55 later arrives through EventBus, and a successful save
 * logs the event and opens the main screen in a fresh task.
 */
package com.melnetix.module.btc.ui.activity.createbtcwallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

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
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;

import com.wallet.core.btc.R;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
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

/**
 * Reached through ARouter at /btc/createWallet. It acts as the View2 for presenter and the
 * AnalyticsView for basePresenter; both are attached in initInjector and detached in onDestroy.
 */
@Route(path = "/btc/createWallet")
public class CreateBtcWalletActivity extends BaseBtcActivity implements CreateBtcWalletContract.View2, AnalyticsContract.AnalyticsView {


    /**
     * Filled by Dagger through getBtcActivityComponent().inject in initInjector, and null before
     * that call.
     */
    @Inject
    CreateBtcWalletPresenter<CreateBtcWalletContract.View2> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> basePresenter;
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
    /**
     * Besides showing the strength, its text is read back in validateAndCreateWallet to reject a
     * weak password. The exact text PasswordStrengthUtils writes here is therefore part of the
     * validation.
     */
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.set_wallet_addressType)
    AppCompatTextView mSetAddressType;
    @BindView(R.id.choose_addressType_iv)
    AppCompatImageView mChooseAddressType;
    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Holds the four requirement icons at indices 0 to 3 in the order iv1 to iv4. It is filled in
     * initViews and handed to PasswordStrengthUtils on every password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * Set by returnCreateBtcWalletInfoSuccessful and read when event type 55 arrives; while it is
     * null, that event saves nothing.
     */
    private BtcWalletInfoBean walletInfo;
    /**
     * 0 matches the first dialog entry (btc_segWit_type) and 1 the second (btc_normal_type). It
     * stays 0 if the user never opens the dialog, and it is passed unchanged to createWallet as
     * type.
     */
    private int addressType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first: presenter and basePresenter are null until this call, so
        // attachView would fail on them.
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
        basePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.create_wallet);


        // Indices are given explicitly so the list order matches iv1 to iv4.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits only after every source has emitted once; RxBinding's checkedChanges
        // and textChanges emit the current value on subscribe, so the button state is set at once.
        // Example: checkbox checked, name "  " and a password pair accepted by
        // PasswordStrengthUtils give true && false && true, so the button stays disabled because
        // the trimmed name is empty.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence password, CharSequence confirmPassword) {
                                // Updates the strength label, the requirement icons and the match
                                // icon as a side effect, and returns the Boolean that feeds
                                // passwordMsg below. Both passwords are trimmed first.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs,
                                        mPasswordSameIv,
                                        password.toString().trim(),
                                        confirmPassword.toString().trim());
                            }
                        }),
                new Func3<Boolean, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean isServiceProvosion, CharSequence walletName, Boolean passwordMsg) {
                        return isServiceProvosion && !TextUtils.isEmpty(walletName.toString()
                                .trim()) && passwordMsg;
                    }
                }).compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Sets the button's enabled state on every combined emission, so it
                        // follows each keystroke and checkbox toggle.
                        RxView.enabled(mCreateWalletBtn).call(aBoolean);
                    }
                });

        // throttleFirst passes the first tap and drops any tap within the next second, so a double
        // tap does not run validateAndCreateWallet twice. Subscription happens on the main thread
        // because RxBinding sets its click listener there.
        RxView.clicks(mCreateWalletBtn).throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        validateAndCreateWallet();
                    }
                });
    }

    /**
     * Checks run in order. A taken name stops with the_name_is_taken; otherwise a strength label
     * equal to password_strength_low stops with password_is_too_weak; only then does the
     * confirmation dialog open. The wallet is created only from that dialog's positive button.
     */
    private void validateAndCreateWallet() {
        // Uses the trimmed name, the same value later sent to createWallet, so " a " and "a" count
        // as the same name.
        if (presenter.hasWalletRecords(BtcWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())){
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Strength is taken from the label text rather than recomputed. This works only if
        // PasswordStrengthUtils writes exactly the password_strength_low string for a weak
        // password.
        String passwordString = mPasswordSatusTv.getText().toString().trim();
        if (getString(R.string.password_strength_low).equals(passwordString)) {
            onError(getString(R.string.password_is_too_weak));
        } else {
            showSaveWarningDialog();
        }
    }

    @OnClick({R.id.service_tv, R.id.choose_addressType_iv})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by the view binding; any other id does nothing.
        int i = view.getId();
        if (i == R.id.service_tv) {
            openServiceAgreement();
        } else if (i == R.id.choose_addressType_iv) {
            showAddressTypeDialog();
        }
    }

    private void openServiceAgreement() {
        // Opens the web view route with ApiUrls.privacyPolicyUrl() under the key URL.
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        basePresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 显示保存密码提示框
    private void showSaveWarningDialog() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The fields are read again at confirm time, so edits made while the
                        // dialog is open are sent. The password is trimmed, just as it was for the
                        // strength check.
                        presenter.createWallet(CreateBtcWalletActivity.this,
                                mSetWalletNameEdit.getText().toString().trim(),
                                mSetWalletPasswordEdit.getText().toString().trim(),
                                addressType);
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    private void showAddressTypeDialog() {
        // This local array shadows the addressType field, which is why the listener writes
        // CreateBtcWalletActivity.this.addressType.
        final String[] addressType = {getString(R.string.btc_segWit_type),
                                      getString(R.string.btc_normal_type)};
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setSingleChoiceItems(new ArrayAdapter(this, android.R.layout.simple_list_item_1, addressType), -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            mSetAddressType.setText(R.string.btc_segWit_type);
                            CreateBtcWalletActivity.this.addressType = 0;
                        } else if (which == 1) {
                            mSetAddressType.setText(R.string.btc_normal_type);
                            CreateBtcWalletActivity.this.addressType = 1;
                        }
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void returnCreateBtcWalletInfoSuccessful(BtcWalletInfoBean walletInfoBean, String mnCode) {
        // Stored even when null, which clears an earlier result. Navigation to the backup route
        // with MN happens only for a non-null wallet, and saving waits for the session event.
        this.walletInfo = walletInfoBean;
        if (walletInfo != null) {
            ARouter.getInstance().build("/main/tortariaBackUpMn")
                    .withString("MN", mnCode)
                    .navigation();
        }
    }

    /**
     * Delivered on the main thread. Only type 55 is handled: it saves the wallet kept from
     * creation through presenter.saveWalletInfo. Other types, or a null walletInfo, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        switch (session.getType()) {
            case 55: {
                if (this.walletInfo != null)
                    presenter.saveWalletInfo(walletInfo);
                break;
            }
        }
    }

    @Override
    public void returnBackUpMnCodeSuccess(String activeAddress) {
        // Uploads a CREATEWALLET log with the active address, then opens the main route with
        // NEW_TASK | CLEAR_TASK, which clears the existing task before it starts, and sets
        // CREATE_WALLET_SUCCESS to true.
        basePresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(6, activeAddress)));
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }
}
