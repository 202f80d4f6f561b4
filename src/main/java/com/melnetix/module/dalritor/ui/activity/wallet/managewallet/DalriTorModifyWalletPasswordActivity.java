/*
 * Lets the user change the password of the wallet passed in the "WALLETINFO" extra. Two combined
 * text streams keep the form in step: the new and repeated passwords feed PasswordStrengthUtils,
 * which updates the strength label, the four requirement icons and the match icon and returns
 * whether they pass, and that result joined with a non-empty old password enables the Done button.
 * Tapping Done still refuses a password whose label reads as weak; otherwise the presenter
 * performs the change. On success, returnModifyWalletPasswordSuccess returns the updated wallet
 * with RESULT_OK under "WALLETPASSWORD_RESULTCODE", the key the manage screen reads.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.managewallet;

import android.app.Activity;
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
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.core.common.res.R;
import app.core.common.res.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Opened for a result by the manage screen, which passes the wallet in "WALLETINFO".
 */
@Route(path = "/dalritor/modifyWalletPassword")
public class DalriTorModifyWalletPasswordActivity extends BaseDalriTorActivity implements ModifyWalletPasswordContract.ModifyWalletPasswordView {
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;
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
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.modify_done_btn)
        {
            // The weak check compares the label's trimmed text with the weak-strength string, so
            // it relies on the strength helper writing exactly that string; with another locale's
            // string or any other text the change goes ahead.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                // The old and new passwords are both sent trimmed, as they were checked.
                presenter.modifyPassword(walletInfo, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim());
            }
        } else if (view.getId() == R.id.wallet_forget_password_tv) {//忘记密码
            openHelpPage();
        }
    }

    /**
     * Attached in initInjector after injection and detached in onDestroy.
     */
    @Inject
    ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;

    /**
     * Index order matters: entries 0 to 3 hold requirement icons 1 to 4, as the strength helper
     * receives them.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();


    /**
     * Wallet whose password is changed; it is passed unchanged to the presenter with the old and
     * new passwords.
     */
    private BaseDalriTorWalletInfoBean walletInfo;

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
        // Injection first, since presenter is null until then.
        getDalriTorActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        // Added by index into the empty list, so each icon lands at the position matching its
        // number.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        /**
         * 密码强度检测
         */
        rx.Observable<Boolean> passwordObservable =
                rx.Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit), new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence newpassword, CharSequence confirmpassword) {
                                // Both inputs are trimmed before checking, so "abc123 " and
                                // "abc123" count as the same password, matching the trimmed value
                                // sent on Done.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs, mPasswordSameIv,
                                        newpassword.toString().trim(), confirmpassword.toString().trim());
                            }
                        });
        /**
         * 确定按钮逻辑
         */
        rx.Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit), passwordObservable,
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence oldpassword, Boolean passwordObservable) {
                        // RxTextView emits each field's current text on subscription, so
                        // combineLatest produces an initial value and the button starts disabled
                        // while the fields are empty. For example, an old password of "   " trims
                        // to empty and keeps the button off even when both new passwords pass.
                        return !TextUtils.isEmpty(oldpassword.toString().trim()) && passwordObservable;
                    }
                }).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The boolean drives the button's enabled state directly, so it flips back off as
                // soon as any condition fails again.
                com.jakewharton.rxbinding.view.RxView.enabled(mModifyDoneBtn).call(aBoolean);
            }
        });
    }

    private void openHelpPage() {
        // Opens the help page URL from ApiUrls in the in-app web view; nothing about the wallet is
        // passed.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseDalriTorWalletInfoBean walletInfo) {
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
