/*
 * Screen for changing a BOS account's password. The confirm button stays enabled only while the
 * old password is non-empty and the new password passes the strength and match checks. The request
 * goes to BosModifyPasswordPresenterImpl, which initInjector obtains and attaches and onDestroy
 * detaches. On success the screen returns RESULT_OK and closes; a second link opens a help page.
 */
package com.melnetix.module.bos.activity.wallet.managewallet;

import android.app.Activity;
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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.callback.account.PairCallback;
import app.chain.api.ApiUrls;
import wallet.kit.core.res.R;
import wallet.kit.core.res.R2;

/**
 * Registered under this path, so other modules can open the screen by route.
 */
@Route(path = "/bos/modifyWalletPassword")
public class BosModifyWalletPasswordActivity extends BaseBosActivity implements BosModifyPasswordContract.BosModifyPasswordView {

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

    @Inject
    BosModifyPasswordPresenterImpl<BosModifyPasswordContract.BosModifyPasswordView> presenter;

    /**
     * Holds the four requirement icons for PasswordStrengthUtils to update as the new password
     * changes.
     */
    List<AppCompatImageView> requireIvs = new ArrayList<>();

    /**
     * Read from the "WALLETINFO" extra in initViews. If that extra is missing the value is null,
     * and modifyPassword then returns without doing anything.
     */
    private BosAccountBean account;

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
        getBosActivityComponent().inject(this);
        // This pairs with detachView in onDestroy. Without it, the presenter's attachment check
        // would drop every request.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.modify_account_password);

        account = getIntent().getParcelableExtra("WALLETINFO");

        requireIvs.add(0, mPasswordRequireIv1);
        requireIvs.add(1, mPasswordRequireIv2);
        requireIvs.add(2, mPasswordRequireIv3);
        requireIvs.add(3, mPasswordRequireIv4);

        // The inner combineLatest scores the two new-password fields each time either one changes.
        // The outer one pairs that verdict with the old-password text. RxBinding emits the current
        // text on subscription, so the button state is set at once and every emitted boolean goes
        // straight to the button's enabled state.
        Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        (CharSequence newPassword, CharSequence newPasswordAgain) -> {
            // Both entries are trimmed before scoring, which matches the trimmed value later sent
            // to the presenter.
            return PasswordStrengthUtils.updatePasswordStrengthViews(
                    mPasswordSatusTv,
                    requireIvs,
                    mPasswordSameIv,
                    newPassword.toString().trim(),
                    newPasswordAgain.toString().trim());
        }),
                (CharSequence oldPassword, Boolean isOk) -> {
            // Example: an old password of "  " trims to empty, so the result is false and the
            // button stays disabled.
            return !TextUtils.isEmpty(oldPassword.toString().trim()) && isOk;
        }).compose(bindLifecycle())
                .subscribe(RxView.enabled(mModifyDoneBtn));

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
            // The strength label's text acts as a gate: if it reads the low-strength string, the
            // request is refused with an error even though the button is enabled.
            if (getString(R.string.password_strength_low)
                    .equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }

            // Both the old and the new password are trimmed.
            presenter.modifyPassword(account, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim(), new PairCallback() {
                @Override
                public void onPairResult(String s, String s2) {
                    // The caller sees RESULT_OK only on success. If the change fails, the callback
                    // never fires and the screen stays open.
                    setResult(Activity.RESULT_OK);
                    finish();
                }

                // Left empty because the presenter calls only onPairResult.
                @Override
                public void onPairUpdate(String s, String s2) {

                }
            });
        } else if (id == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }

    /**
     * Opens the forget-password page through the web view route, passing its address under "URL".
     */
    private void openHelpPage() {
        ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.helpBlogUrl()).navigation();
    }
}
