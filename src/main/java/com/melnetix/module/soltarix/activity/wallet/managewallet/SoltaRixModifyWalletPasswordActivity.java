/*
 * Lets the user change a wallet's password. Text-change streams from the three fields drive the
 * screen: the two new-password fields are combined to refresh the strength icons and status text
 * and to report whether they are acceptable, and that result is combined with a non-empty old
 * password to enable the done button. On done, a low-strength status is rejected, otherwise the
 * presenter receives the key bean, "soltarix" and both passwords. On success a type 19
 * WalletSession carrying the returned hash is posted and the screen closes.
 */
package com.melnetix.module.soltarix.activity.wallet.managewallet;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixKeysInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.chain.api.ApiUrls;
import app.wallet.modules.soltarix.R;
import app.wallet.modules.soltarix.R2;

@Route(path = "/soltarix/modifyWalletPassword")
public class SoltaRixModifyWalletPasswordActivity extends BaseSoltaRixActivity implements ModifyWalletPasswordContract.View2 {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;
    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;
    @BindView(R2.id.password_require_iv_1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv_2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv_3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv_4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.password_status_tv)
    AppCompatTextView mPasswordSatusTv;

    @Inject
    ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2> presenter;

    /**
     * Positions 0 to 3 match the four requirement icons, in the order PasswordStrengthUtils
     * receives them.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Read from the "EOSKEYSINFO" extra in initViews and passed unchanged to the presenter.
     */
    private SoltaRixKeysInfoBean keysInfo;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletpassword;
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.modify_done_btn) {
            String studyPassword = getString(R.string.password_strength_low);
            String passwordStrengthStatus = mPasswordSatusTv.getText().toString().trim();
            // This compares the displayed status text with the low-strength label, so it relies on
            // the strength stream having already written that text.
            if (studyPassword.equals(passwordStrengthStatus)) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            // The old and new passwords are both sent trimmed, as the strength and match checks
            // use trimmed text.
            presenter.modifyWalletPassword(keysInfo,
                    "soltarix",
                    mOldWalletpasswordEdit.getText().toString().trim(),
                    mNewWalletpasswordEdit.getText().toString().trim());
        } else if (view.getId() == R.id.wallet_forget_password_tv) {
            // Opens the help page from ApiUrls in the in-app web view.
            openForgetPasswordPage();
        }
    }

    private void openForgetPasswordPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl()).navigation();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenter field stays null until
        // inject runs.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.modify_account_password);

        keysInfo = getIntent().getParcelableExtra("EOSKEYSINFO");

        // Explicit indices fix the icon order the strength helper expects.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable<CharSequence> oldPasswordSequence = RxTextView.textChanges(mOldWalletpasswordEdit);

        Observable<CharSequence> alertPassword = RxTextView.textChanges(mNewWalletpasswordEdit);

        Observable<CharSequence> alertPasswordAgain = RxTextView.textChanges(mNewWalletPasswordAgainEdit);

        // combineLatest waits until both fields have emitted; RxTextView.textChanges emits the
        // current text on subscribe, so the views and the button state are computed as soon as the
        // screen opens, and again on each change to either field.
        Observable<Boolean> alertPasswordSequence = Observable.combineLatest(alertPassword, alertPasswordAgain,
                (s, s2) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                        passwordRequireIcons, mPasswordSameIv, s.toString().trim(), s2.toString().trim()));

        // the done button is enabled only with an old password and valid new passwords
        Observable<Boolean> enableDone = Observable.combineLatest(oldPasswordSequence, alertPasswordSequence,
                (old, create) -> !TextUtils.isEmpty(old.toString().trim()) && create);

        // RxView.enabled sets the button's enabled state from each combined value, and the
        // subscription is bound to the activity lifecycle.
        enableDone.compose(bindLifecycle()).subscribe(aBoolean -> RxView.enabled(mModifyDoneBtn).call(aBoolean));
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(String hash) {
        // The hash from the presenter travels on the bus to other subscribers before this screen
        // closes.
        EventBus.getDefault().post(new WalletSession(19, hash));
        finish();
    }
}
