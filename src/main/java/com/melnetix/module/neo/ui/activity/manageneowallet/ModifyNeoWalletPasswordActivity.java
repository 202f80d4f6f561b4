/*
 * Lets the user change a NEO wallet's password by entering the old password, a new one, and the
 * new one again. The new-password pair feeds PasswordStrengthUtils, which updates the strength
 * label and requirement icons and returns whether the pair passes. That result, combined with a
 * non-empty old password, sets whether the done button is enabled. On done, a label showing low
 * strength blocks the request; otherwise the presenter is asked to modify the password. On success
 * the updated bean goes back to the caller as RESULT_OK under "WALLETPASSWORD_RESULTCODE".
 */
package com.melnetix.module.neo.ui.activity.manageneowallet;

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
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import neo.res.R;
import neo.res.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/neo/modifyNeoWallet")
public class ModifyNeoWalletPasswordActivity extends BaseNeoActivity implements ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView {

    @Inject
    ModifyNeoWalletPasswordPresenterImpl<ModifyNeoWalletPasswordContract.ModifyNeoWalletPasswordView> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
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

    /**
     * Taken from the launch intent and passed as-is to the presenter; no null check happens here.
     */
    private NeoWalletInfoBean walletInfo;
    /**
     * Holds the four requirement icons in the order mPasswordRequireIv1 to Iv4, which
     * PasswordStrengthUtils receives; it stays empty until initViews fills it.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    /**
     * Forget-password link: opens ApiUrls.helpBlogUrl() in the web view route, with no result
     * returned here.
     */
    private void openForgetPasswordPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletpassword;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView so presenter is non-null.
     */
    @Override
    public void initInjector() {
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        this.walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        // Explicit indices 0 to 3 fix the icon order that PasswordStrengthUtils relies on.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);
        // the done button is enabled only when the old password is filled in and the new passwords pass the checks
        rx.Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                rx.Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit)
                        , RxTextView.textChanges(mNewWalletPasswordAgainEdit)
                        , new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                                // Both entries are trimmed before the check, so "abc1 " and "abc1"
                                // are treated as equal. RxTextView.textChanges emits the current
                                // text on subscribe, so combineLatest produces a value, and the
                                // button state is set, as soon as the screen opens.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, charSequence.toString().trim(), charSequence2.toString().trim());
                            }
                        }), new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, Boolean aBoolean) {
                        // Trimming means an old password made only of spaces counts as empty and
                        // keeps the button disabled.
                        return !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Applies each combined result to the button, so it toggles as the user
                        // types in any of the three fields.
                        com.jakewharton.rxbinding.view.RxView.enabled(mModifyDoneBtn).call(aBoolean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_done_btn) {
            // This check compares the label's displayed text with the low-strength string, so it
            // relies on PasswordStrengthUtils writing exactly that string; when the label reads
            // it, an error is shown and no request is sent.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            // The old and new passwords are both sent trimmed.
            presenter.modifyWalletPassword(walletInfo, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim());
        } else if (id == R.id.wallet_forget_password_tv) {
            openForgetPasswordPage();
        }
    }

    /**
     * ManageNeoWalletActivity reads this bean under the same key for request code 101 and
     * refreshes its wallet from it.
     */
    @Override
    public void returnModifyWalletPasswordSuccess(NeoWalletInfoBean walletInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfoBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
