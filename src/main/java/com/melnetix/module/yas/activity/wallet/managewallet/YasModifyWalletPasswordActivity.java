/*
 * Shows the change-password screen for one account passed in the intent, rates the new password as
 * it is typed, and on confirmation asks the injected presenter to make the change. initInjector
 * injects and attaches the presenter. initViews reads the account and wires a reactive check that
 * enables the done button. onViewClicked sends the trimmed passwords; on success the callback
 * stores the returned private key on the account, posts a WalletSession event and closes the
 * screen. onDestroy detaches the presenter.
 */
package com.melnetix.module.yas.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.yas.activity.base.BaseYasActivity;
import app.callback.account.PairCallback;
import app.chain.api.ApiUrls;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import rx.Observable;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The launcher must put the account under the "WALLETINFO" extra; without it walletAccount is null
 * and the presenter ignores the request.
 */
@Route(path = "/yas/modifyWalletPassword")
public class YasModifyWalletPasswordActivity extends BaseYasActivity implements ModifyWalletPasswordContract.ModifyWalletPasswordView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView   mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText   mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText   mNewWalletpasswordEdit;
    /**
     * Passed to PasswordStrengthUtils with the new passwords; onViewClicked reads its text back to
     * reject a weak password.
     */
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView   mPasswordSatusTv;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText   mNewWalletPasswordAgainEdit;
    @BindView(R2.id.modify_done_btn)
    AppCompatButton     mModifyDoneBtn;

    /**
     * Passed to PasswordStrengthUtils together with both new-password strings.
     */
    @BindView(R2.id.password_same_iv)
    AppCompatImageView  mPasswordSameIv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView  mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView  mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView  mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView  mPasswordRequireIv4;

    @Inject
    ModifyWalletPasswordPresenterImpl<ModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;

    /**
     * Read from the intent in initViews and null if the extra is missing. The success callback
     * writes the new private key into this same object.
     */
    private YasAccountBean walletAccount;

    /**
     * Holds the four requirement icons in order iv1..iv4. The whole list is passed to
     * PasswordStrengthUtils.updatePasswordStrengthViews.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletpassword;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getYasActivityComponent().inject(this);
        // The presenter exists only after inject, so attachView must come after it; super runs
        // last.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.modify_account_password);
        walletAccount = getIntent().getParcelableExtra("WALLETINFO");
        // Inserted at fixed indexes 0 to 3 so the list order matches iv1 to iv4.
        passwordRequireIcons.add(0,mPasswordRequireIv1);
        passwordRequireIcons.add(1,mPasswordRequireIv2);
        passwordRequireIcons.add(2,mPasswordRequireIv3);
        passwordRequireIcons.add(3,mPasswordRequireIv4);
        // The done button is enabled only when the old password is filled in and the new passwords pass the check
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        (newPassword, newPasswordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, newPassword.toString().trim(), newPasswordAgain.toString().trim())),
                (oldPassword, newPasswordsOk) -> !TextUtils.isEmpty(oldPassword.toString().trim()) && newPasswordsOk)
                .compose(bindLifecycle())
                .subscribe(result -> {
                    // RxTextView.textChanges emits the current text on subscription, so the button
                    // state is set right away. For example, an old field of " abc " with a new
                    // pair the check accepts gives true and enables the button; an old field of
                    // only spaces trims to empty and gives false.
                    RxView.enabled(mModifyDoneBtn).call(result);
                });
    }

    // Opens the help page in the web view.
    private void openHelpPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }



    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        // Both bound clicks share this handler and are told apart by view id.
        int viewId = view.getId();
        if (viewId == R.id.modify_done_btn) {
            // The check reads the status label rather than recomputing strength, so a low rating
            // blocks the request even when the button is enabled.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                // Both passwords are trimmed before sending. The presenter does nothing when
                // walletAccount is null.
                presenter.modifyPassword(walletAccount, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim(), new PairCallback() {
                    @Override
                    public void onPairResult(String activePrivateKey, String ownerPrivateKey) {
                        // Runs on success. The account gets the new active private key before it
                        // is posted to the default EventBus with code 19, and then the screen
                        // finishes.
                        walletAccount.setPrivateKey(activePrivateKey);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(19, walletAccount));
                        YasModifyWalletPasswordActivity.this.finish();
                    }

                    @Override
                    public void onPairUpdate(String jsonData, String password) {

                    }
                });
            }
        } else if (viewId == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }

    @Override
    public void onDestroy() {
        // Detaching first keeps the presenter from calling back into a view that is being torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

}
