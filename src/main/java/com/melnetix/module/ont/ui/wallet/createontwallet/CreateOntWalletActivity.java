/*
 * Screen for creating a new wallet. The user enters a name, enters the password twice and ticks
 * the service checkbox, and together these enable the create button. A click runs a name check and
 * a strength check, shows a confirmation dialog and then asks the presenter to create the wallet.
 * The presenter answers through returnCreateOntWalletInfoSuccessful, which keeps the wallet and
 * opens the mnemonic backup route. The wallet is saved only when a WalletSession event of type 55
 * arrives, and a successful save comes back through backUpMnemonicSuccess, which logs an analytics
 * event and restarts at the main route.
 */
package com.melnetix.module.ont.ui.wallet.createontwallet;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import rx.Observable;
import rx.functions.Func2;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import v.wallet.module.ont.R;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

/**
 * Registered with ARouter under this path so that other modules can open the screen by its path
 * string.
 */
@Route(path = "/ont/createWallet")
public class CreateOntWalletActivity extends BaseOntActivity implements CreateOntWalletContract.CreateOntWalletView, AnalyticsContract.AnalyticsView {

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R.id.ont_set_wallet_password_edit)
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

    @Inject
    CreateOntWalletPresenter<CreateOntWalletContract.CreateOntWalletView> createWalletPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

     /**
      * Holds the four requirement icons at indices 0 to 3. PasswordStrengthUtils receives it on
      * every password change, so it must be filled before the password streams are subscribed, as
      * initViews does.
      */
     List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * Holds the wallet returned by the presenter that has not been stored yet. It stays null until
     * creation succeeds, and while it is null the type 55 event does nothing.
     */
    private OntWalletInfoBean createdWallet;

    @Override
    public int getLayoutId() {
        return R.layout.ont_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * The component injects the presenters first, because attachView is called on the injected
     * instances. Both presenters are detached again in onDestroy.
     */
    @Override
    public void initInjector() {
        getOntActivityComponent().injectCreateOntWalletActivity(this);
        createWalletPresenter.attachView(this);
        walletPresenter.attachView(this);
        EventBus.getDefault().unregister(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.create_wallet);
        // Explicit indices keep the icon order fixed: entry 0 is the first requirement icon and
        // entry 3 is the fourth.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // Combines three sources: the checkbox state, the wallet name text and the result of the
        // password pair. combineLatest emits only after every source has emitted once, and the
        // RxBinding streams emit their current value on subscribe, so the button state is set at
        // once and then again on each change.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox)
                , RxTextView.textChanges(mSetWalletNameEdit)
                , Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit)
                        , RxTextView.textChanges(mSetWalletPasswordAgainEdit)
                        , new Func2<CharSequence, CharSequence, Boolean>() {

                            @Override
                            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                                // Both password fields are trimmed, so leading and trailing spaces
                                // never count. Besides returning pass, the helper rewrites the
                                // strength label and icons, and validateNewWallet reads that label
                                // later.
                                boolean pass = PasswordStrengthUtils.updatePasswordStrengthViews(
                                        mPasswordSatusTv
                                        , passwordRequireIvs
                                        , mPasswordSameIv
                                        , charSequence.toString().trim()
                                        , charSequence2.toString().trim());
                                return pass;
                            }
                        }), new Func3<Boolean, CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence charSequence, Boolean aBoolean2) {
                        // True only when the box is ticked, the trimmed name is non-empty and the
                        // password check passed. For example, a name of three spaces with a ticked
                        // box and good passwords still gives false.
                        return aBoolean && !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean2;
                    }
                }).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxView.enabled returns an action that sets the enabled state, and here
                        // it is called with the combined value.
                        RxView.enabled(mCreateWalletBtn).call(aBoolean);
                    }
        });
        // throttleFirst lets one click through per second and drops the rest, so a quick double
        // tap runs one validation and opens one dialog.
        RxView.clicks(mCreateWalletBtn).throttleFirst(1, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                validateNewWallet();
            }
        });
    }

    /**
     * Detaching both presenters and unregistering from EventBus before the base teardown stops
     * late results and events from reaching this screen.
     */
    @Override
    public void onDestroy() {
        createWalletPresenter.detachView();
        walletPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Bound by the Butterknife binding class, which debounces the click.
     */
    @OnClick(R.id.service_tv)
    public void onViewClicked() {
        openWebView();
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Only events of type 55 act, and
     * only after a wallet has been created, so an event that arrives before creation is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        if (event.getType() == 55) {
            if (createdWallet != null) {
                createWalletPresenter.saveOntWallet(createdWallet);
            }
        }
    }

    /**
     * The checks run in order and stop at the first failure: a name already stored for this wallet
     * class, then a weak password, and only after both pass does the save warning dialog appear.
     */
    private void validateNewWallet() {
        if (createWalletPresenter.hasWalletRecords(OntWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {//名字重复
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // Only an exact match between the trimmed label and the low-strength string blocks
        // creation. Any other label text passes.
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        showPasswordSaveWarning();
    }

    /**
     * Opens the privacy policy page through the shared web view route, passing its URL under the
     * key URL.
     */
    private void openWebView() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }

    /**
     * This dialog is the last step before creation. Cancel only closes it and leaves the form as
     * it was.
     */
    private void showPasswordSaveWarning() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name and password are trimmed again here, so they match the trimmed
                        // values the checks and the strength helper saw.
                        createWalletPresenter.createWallet(CreateOntWalletActivity.this, mSetWalletNameEdit.getText().toString().trim(), mSetWalletPasswordEdit.getText().toString().trim());
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create().show();
    }

    @Override
    public void returnCreateOntWalletInfoSuccessful(OntWalletInfoBean ontWalletInfoBeans, String mnemonic) {
        // Keeps the created wallet until the type 55 event saves it. The mnemonic goes to the
        // /main/tortariaBackUpMn route under the key MN, and only when the wallet is non-null.
        this.createdWallet = ontWalletInfoBeans;
        if (createdWallet != null) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tortariaBackUpMn").withString("MN", mnemonic).navigation();
        }
    }

    @Override
    public void backUpMnemonicSuccess(String account) {
        // Logs a create-wallet event carrying the saved wallet's address. The 5 is passed to
        // AppLogParams unchanged.
        walletPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(), new AppLogParams(5, account)));
        // NEW_TASK together with CLEAR_TASK clears the existing task, so back cannot return to
        // this screen. The boolean extra CREATE_WALLET_SUCCESS is set to true for the main route.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

}
