/*
 * Screen for changing a NAS wallet's password. It takes the wallet from the WALLETINFO extra and
 * re-checks the new password live while the user types. The done button is enabled only when the
 * trimmed old password is non-empty and the new pair passes PasswordStrengthUtils. On done it
 * rejects a low-strength password and otherwise asks the presenter to change it. The success
 * callback returns the updated wallet to the caller and finishes.
 */
package com.melnetix.module.nas.ui.activity.wallet.managewallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import app.chain.api.ApiUrls;
import app.wallet.modules.nas.R;
import app.wallet.modules.nas.R2;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.nas.ui.base.BaseNasActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/nas/nasModifyWalletPasswordPath")
public class NasModifyWalletPasswordActivity extends BaseNasActivity implements NasModifyWalletPasswordContract.NasModifyWalletView {

    @Inject
    NasModifyWalletPasswordPresenter<NasModifyWalletPasswordContract.NasModifyWalletView> presenter;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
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
    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;

    private NasWalletInfoBean walletInfo;

    /**
     * Requirement icons, filled in index order 0 to 3 by initViews and passed whole to
     * PasswordStrengthUtils.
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
        getNasActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        // Used exactly as parceled, with no node-config lookup; it is null if the caller passed no
        // extra.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        // The list starts empty, so these indices give a fixed order; running this again would
        // insert a second set of icons ahead of the first.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits once both fields have emitted. textChanges emits the current text on
        // subscribe, so the check runs once at start and again on every edit of either field.
        Observable<Boolean> passwordValidObs = Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit),
                RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence newPassword, CharSequence passwordAgain) {
                        // The helper receives the status label, the icons and both trimmed
                        // passwords, and its boolean is taken as the validity of the new pair.
                        return PasswordStrengthUtils.updatePasswordStrengthViews(
                                mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, newPassword.toString().trim(), passwordAgain.toString().trim());
                    }
                });

        Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                passwordValidObs,
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence oldPassword, Boolean valid) {
                        // For example, an old password made only of spaces trims to empty, so the
                        // result is false even when the new pair is valid.
                        return !TextUtils.isEmpty(oldPassword.toString().trim()) && valid;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Each combined result sets the done button's enabled state.
                        RxView.enabled(mModifyDoneBtn).call(aBoolean);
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
            // An extra guard beyond the button: it compares the trimmed status label with the
            // low-strength string and stops before calling the presenter.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            // The old and new passwords are both trimmed before sending.
            presenter.modifyWalletPassword(walletInfo,
                    mOldWalletpasswordEdit.getText().toString().trim(),
                    mNewWalletpasswordEdit.getText().toString().trim());
        } else if (R.id.wallet_forget_password_tv == id) {
            // The forgot-password link opens the help blog URL in the in-app web view.
            openHelpPage();
        }
    }


    private void openHelpPage() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

    @Override
    public void returnModifyNasWalletPasswordSuccess(NasWalletInfoBean walletInfo) {
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfo);
        // Returns result code 101 with the updated wallet under WALLETPASSWORD_RESULTCODE, the key
        // the manage screen reads.
        setResult(101, intent);
        finish();
    }
}
