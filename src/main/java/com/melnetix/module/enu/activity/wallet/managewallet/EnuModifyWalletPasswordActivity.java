/*
 * Screen for changing the password of an ENU account passed in the intent. The three password
 * fields feed one combined stream that rates the new password and checks that both new entries
 * match. The done button is enabled only when the old password is non-empty and the new ones pass.
 * On click, a password labelled weak is rejected; otherwise the presenter derives the new key
 * pair, and on success the account is broadcast on EventBus and the screen closes. The presenter
 * must be injected and attached in initInjector before any click, and it is detached in onDestroy.
 */
package com.melnetix.module.enu.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.callback.account.PairCallback;
import app.chain.api.ApiUrls;
import v.k.c.i.R;

/**
 * Description: 修改密码
 */
@Route(path = "/enu/modifyWalletPassword")
public class EnuModifyWalletPasswordActivity extends BaseEnuActivity implements EnuModifyWalletPasswordContract.View2 {


    /**
     * Filled by getEnuActivityComponent().injectModifyPassword(this) in initInjector; it is null before that
     * call.
     */
    @Inject
    EnuModifyWalletPasswordPresenter<EnuModifyWalletPasswordContract.View2> presenter;

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;
    @BindView(R.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;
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

    /**
     * Index 0 to 3 hold requirement icons 1 to 4 in that order; the list stays empty until
     * initViews fills it.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    private EnuAccountBean walletInfo;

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
        getEnuActivityComponent().injectModifyPassword(this);

        // Attaching here lets the presenter's isViewAttached check pass when changePassword is
        // later invoked.
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.modify_account_password);
        // May be null if the extra is absent; changePassword then does nothing, because the
        // presenter ignores a null bean.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // RxBinding's textChanges emits the current text on subscribe, so the button state is set
        // at once rather than after the first edit. Example: old field "abc" with new passwords
        // that PasswordStrengthUtils accepts yields true and enables the button. Clearing the old
        // field, or leaving only spaces, yields false.
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        (newPassword, newPasswordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, newPassword.toString().trim(), newPasswordAgain.toString().trim())
                ),
                (oldPassword, newPasswordsOk) -> !TextUtils.isEmpty(oldPassword.toString().trim()) && newPasswordsOk
        ).compose(this.bindLifecycle()).subscribe(aBoolean -> RxView.enabled(mModifyDoneBtn).call(aBoolean));
    }

    @Override
    public void onDestroy() {
        // Detached before super so presenter callbacks arriving late find no view.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.modify_done_btn, R.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_done_btn) {
            // 判断密码强度
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                // Both the old and the new password are sent trimmed.
                presenter.changePassword(walletInfo,
                        mOldWalletpasswordEdit.getText().toString().trim(),
                        mNewWalletpasswordEdit.getText().toString().trim(), new PairCallback() {
                    @Override
                    public void onPairResult(String key, String json) {
                        // Runs only after the presenter's node config update succeeded and a
                        // callback was present; the bean then carries the new key when it is
                        // posted.
                        walletInfo.setPrivateKey(key);
                        EventBus.getDefault().post(new WalletSession(19, walletInfo));

                        finish();
                    }

                    @Override
                    public void onPairUpdate(String key, String json) {

                    }
                });
            }
        } else if (id == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }

    /**
     * Opens the help blog URL through the "/main/webviewClient" route; no result comes back to
     * this screen.
     */
    private void openHelpPage() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl()).navigation();
    }
}
