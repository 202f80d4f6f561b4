/*
 * Changes an identity's password. initViews reads the identity extra, and only when it is present
 * it registers the four requirement icons, calls presenter.initWebViews and builds a combined
 * stream over the three password fields that drives the done button. The done click refuses when
 * the status label shows the low-strength text. Otherwise it shows loading and passes the identity
 * with trimmed old and new passwords to presenter.modifyPassword. The presenter reports success
 * through returnModifyWalletPasswordSuccess, which posts a WalletSession event and closes the
 * screen.
 */
package com.melnetix.module.main.ui.activity.identity.modify;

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
import com.melnetix.module.common.data.db.model.identity.IdentityDb;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import rx.Observable;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/main/modifyIdentityPs")
public class ModifyWalletPwdActivity extends MainLockActivity implements ModifyWalletPwdContract.ModifyWalletPwdView {

    @Inject
    IdentityModifyPresenter<ModifyWalletPwdContract.ModifyWalletPwdView> presenter;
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
     * Null when the extra is missing. No requirement icons are then registered and no stream
     * drives the done button.
     */
    private IdentityDb identity;
    @BindView(R2.id.mdpw_old_pw_title)
    AppCompatTextView mMdpwOldPwTitle;
    @BindView(R2.id.wallet_forget_password_tv)
    AppCompatTextView mWalletForgetPasswordTv;
    @BindView(R2.id.mdpw_new_pw_title)
    AppCompatTextView mMdpwNewPwTitle;
    @BindView(R2.id.mdpw_new_pw_again_title)
    AppCompatTextView mMdpwNewPwAgainTitle;
    /**
     * Holds iv1 to iv4 at indexes 0 to 3 and is handed to PasswordStrengthUtils together with the
     * status text and the match icon, so the order matters.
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
        // Injection must come before attachView, which would otherwise see a null presenter.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        mToolbarTitleTv.setText(R.string.math_identity_password_update);
        mOldWalletpasswordEdit.setHint(R.string.math_identity_password_old);
        mNewWalletpasswordEdit.setHint(R.string.math_identity_password_new_placeholder);
        mNewWalletPasswordAgainEdit.setHint(R.string.math_identity_password_new_again_placeholder);
        mMdpwOldPwTitle.setText(R.string.math_identity_password);
        mMdpwNewPwTitle.setText(R.string.math_identity_password_new);
        mMdpwNewPwAgainTitle.setText(R.string.math_identity_password_new_again);
        // Hidden here, and onViewClicked only acts on the done button, so this view's click has no
        // effect.
        mWalletForgetPasswordTv.setVisibility(View.GONE);
        identity = getIntent().getParcelableExtra("identity");
        if (identity != null) {
            // Each explicit index equals the list size at that moment, so these four calls are
            // plain appends in iv1 to iv4 order.
            passwordRequireIvs.add(0, mPasswordRequireIv1);
            passwordRequireIvs.add(1, mPasswordRequireIv2);
            passwordRequireIvs.add(2, mPasswordRequireIv3);
            passwordRequireIvs.add(3, mPasswordRequireIv4);
            presenter.initWebViews();
            // the done button is enabled only with an old password and a valid, matching new password
            Observable.combineLatest(
                    RxTextView.textChanges(mOldWalletpasswordEdit),
                    Observable.combineLatest(
                            RxTextView.textChanges(mNewWalletpasswordEdit),
                            RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                            new Func2<CharSequence, CharSequence, Boolean>() {
                                @Override
                                public Boolean call(CharSequence newPassword, CharSequence newPasswordAgain) {
                                    // Reruns on every change in either new-password field with
                                    // both values trimmed. The util updates the status text, the
                                    // requirement icons and the match icon, and its Boolean
                                    // becomes the second input of the outer combine.
                                    return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, newPassword.toString().trim(), newPasswordAgain.toString().trim());
                                }
                            }),
                    new Func2<CharSequence, Boolean, Boolean>() {
                        @Override
                        public Boolean call(CharSequence charSequence, Boolean aBoolean) {
                            // combineLatest emits only after every field has produced a value,
                            // which RxTextView gives at once on subscription. An old field of "  "
                            // trims to empty, so the result is false whatever the new-password
                            // check returned.
                            return !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean.booleanValue();
                        }
                    })
                    .compose(this.<Boolean>bindLifecycle())
                    .subscribe(new rx.functions.Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // Every emission, including the first, sets the button state, so with
                            // empty fields the button starts disabled.
                            RxView.enabled(mModifyDoneBtn).call(aBoolean.booleanValue());
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.modify_done_btn) {
            // Reads back the label that PasswordStrengthUtils wrote. If that string resource or
            // the util's output changes, this check stops matching and weak passwords pass
            // through.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            showLoading();
            // Both passwords are trimmed, so leading or trailing spaces the user typed are not
            // part of what the presenter receives.
            presenter.modifyPassword(identity, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim());
        }
    }

    /**
     * Called by the presenter after modifyPassword succeeds. This is the only path in this
     * activity that closes the screen after a password change.
     */
    @Override
    public void returnModifyWalletPasswordSuccess() {
        // notify listeners that the identity password changed
        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(49));
        finish();
    }
}
