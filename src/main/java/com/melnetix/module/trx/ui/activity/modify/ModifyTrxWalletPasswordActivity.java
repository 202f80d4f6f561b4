/*
 * Runs the screen that re-encrypts a TRX wallet's keystore under a new password. initInjector
 * attaches the injected presenter, and onDestroy detaches it. initViews reads the wallet info from
 * the launching intent and merges the three password fields' text streams, so the done button is
 * enabled only while all input is acceptable. A click on done checks the strength label and then
 * hands the wallet and the trimmed passwords to the presenter. When the change succeeds, the
 * presenter calls returnModifyWalletPasswordSuccess, which returns the updated wallet to the
 * caller and closes the screen.
 */
package com.melnetix.module.trx.ui.activity.modify;

import android.content.Intent;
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
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import rx.Observable;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.chain.api.ApiUrls;
import app.core.module.trx.R;
import app.core.module.trx.R2;

/**
 * Other screens open this activity by this ARouter path, and they must put the wallet as a
 * parcelable extra under "WALLETINFO".
 */
@Route(path = "/trx/modifyTrxWalletPwdPath")
public class ModifyTrxWalletPasswordActivity extends BaseTrxActivity implements ModifyTrxWalletPasswordContract
        .ModifyTrxWalletPasswordContractView {

    /**
     * This field is null until initInjector runs, and it is attached to this view only between
     * initInjector and onDestroy.
     */
    @Inject
    ModifyTrxWalletPasswordPresenterImpl<ModifyTrxWalletPasswordContract.ModifyTrxWalletPasswordContractView>
            presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;

    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;

    /**
     * PasswordStrengthUtils writes the strength label here, and onViewClicked reads it back to
     * refuse weak passwords.
     */
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;

    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;

    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;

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

    private TrxWalletInfoBean walletInfo;

    /**
     * Holds the four requirement icons in order. initViews fills the list, and the strength check
     * receives it on every keystroke.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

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
        // Injection has to come first, because presenter is null until then, and attachView would
        // fail.
        getTrxActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        // This is the wallet whose keystore the presenter decrypts and replaces. It is read once
        // here and passed unchanged on each submit.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        // Explicit indexes 0 to 3 keep icon 1 to icon 4 in the order the strength check expects.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // The done button is enabled only when the old password is filled in and the new passwords are valid
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),

                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence pwdCS, CharSequence againPwdCS) {
                                // Each edit to either new-password field re-renders the strength
                                // label, the requirement icons and the match icon, using both
                                // trimmed values. It then yields whether the new password pair is
                                // acceptable.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs, mPasswordSameIv, pwdCS.toString().trim(), againPwdCS.toString().trim());
                            }
                        }),

                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence passwordCs, Boolean passwordEffective) {
                        // The button enables only if the old password is non-blank and the new
                        // pair is valid. For example, "   " trims to empty and gives false, while
                        // "abc" with a valid pair gives true.
                        return !TextUtils.isEmpty(passwordCs.toString().trim()) && passwordEffective;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean enable) {
                        // Applies the latest combined flag to the done button on every emission.
                        RxView.enabled(mModifyDoneBtn).call(enable);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaching first stops the presenter from calling back into a view that is being torn
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.modify_done_btn) {
            // The check compares the displayed label to the low-strength text. A weak new password
            // shows an error and is never submitted, even while the button is enabled.
            if(getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            // All three inputs are trimmed, so leading or trailing spaces never become part of the
            // stored password.
            presenter.changeWalletPassword(walletInfo,mOldWalletpasswordEdit.getText().toString().trim(),mNewWalletpasswordEdit.getText().toString().trim());
        } else if (i == R.id.wallet_forget_password_tv) {
            openForgetPasswordHelp();
        }
    }

    private void openForgetPasswordHelp() {
        // Opens the in-app web view route and passes the help page address as its "URL" string.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.helpBlogUrl()).navigation();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(TrxWalletInfoBean walletInfo) {
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
