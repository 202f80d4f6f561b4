package com.melnetix.module.telos.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;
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
 * Screen for changing a Telos account's password. It reads the account from the "WALLETINFO"
 * extra and hands the change to the injected presenter.
 */
@Route(path = "/telos/modifyWalletPassword")
public class TelosModifyWalletPasswordActivity extends BaseTelosActivity implements TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView   mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar             mToolbar;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText   mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText   mNewWalletpasswordEdit;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView   mPasswordSatusTv;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText   mNewWalletPasswordAgainEdit;
    @BindView(R2.id.modify_done_btn)
    AppCompatButton     mModifyDoneBtn;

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
    TelosModifyWalletPasswordPresenter<TelosModifyWalletPasswordContract.TelosModifyWalletPasswordView> presenter;
    private TelosAccountBean walletAccount;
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
        getTelosActivityComponent().injectModifyWalletPassword(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.modify_account_password);
        walletAccount = getIntent().getParcelableExtra("WALLETINFO");
        passwordRequireIcons.add(0,mPasswordRequireIv1);
        passwordRequireIcons.add(1,mPasswordRequireIv2);
        passwordRequireIcons.add(2,mPasswordRequireIv3);
        passwordRequireIcons.add(3,mPasswordRequireIv4);
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        (newPassword, newPasswordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, newPassword.toString().trim(), newPasswordAgain.toString().trim())),
                (oldPassword, newPasswordsOk) -> !TextUtils.isEmpty(oldPassword.toString().trim()) && newPasswordsOk)
                .compose(bindLifecycle())
                .subscribe(result -> {
                    RxView.enabled(mModifyDoneBtn).call(result);
                });
    }
    private void openHelpPage() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }
    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.modify_done_btn) {
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                presenter.modifyPassword(walletAccount, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim(), new PairCallback() {
                    @Override
                    public void onPairResult(String activePrivateKey, String ownerPrivateKey) {
                        walletAccount.setPrivateKey(activePrivateKey);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(19, walletAccount));
                        TelosModifyWalletPasswordActivity.this.finish();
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
        presenter.detachView();
        super.onDestroy();
    }

}
