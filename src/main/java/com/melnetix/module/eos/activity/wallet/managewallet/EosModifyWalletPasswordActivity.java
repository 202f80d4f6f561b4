/*
 * Lets the user change the password of an EOS wallet given by the EOS_KEYSINFO extra. initViews
 * wires the three password fields into a reactive check that enables the done button only while
 * the old password is filled in and the new pair passes PasswordStrengthUtils. The done button
 * checks the displayed strength again, then hands the key info, the eos chain tag and both trimmed
 * passwords to the presenter. Its callback posts two WalletSession events and closes the screen. A
 * second link opens a help page in the in-app web view.
 */
package com.melnetix.module.eos.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.eos.EosKeysInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import app.callback.account.PairCallback;
import app.chain.api.ApiUrls;

@Route(path = "/eos/modifyWalletPassword")
public class EosModifyWalletPasswordActivity extends BaseEosActivity implements EosModifyWalletPasswordContract.View2 {


    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;
    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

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
    /**
     * Requirement icons in order 1 to 4, filled by index in initViews and handed to
     * PasswordStrengthUtils together with mPasswordSameIv.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    /**
     * Read from the EOS_KEYSINFO extra and passed unchanged to the presenter.
     */
    private EosKeysInfoBean keysInfo;

    @Inject
    EosModifyWalletPasswordPresenter<EosModifyWalletPasswordContract.View2> presenter;

    /**
     * Opens the help blog URL from ApiUrls through the webviewClient route, under the URL extra.
     */
    private void openHelpPage() {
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
        return this.mToolbar;
    }

    @Override
    public void initInjector() {

        // Injection comes first so that presenter is set before attachView.
        getEosActivityComponent().inject(this);

        this.presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        this.mToolbarTitleTv.setText(R.string.modify_account_password);
        this.keysInfo = getIntent().getParcelableExtra("EOS_KEYSINFO");
        this.passwordRequireIvs.add(0, this.mPasswordRequireIv1);
        this.passwordRequireIvs.add(1, this.mPasswordRequireIv2);
        this.passwordRequireIvs.add(2, this.mPasswordRequireIv3);
        this.passwordRequireIvs.add(3, this.mPasswordRequireIv4);

        // textChanges emits the current text when subscribed, so the button state is set at once.
        // After that, combineLatest emits on every change to any of the three fields. The inner
        // pair passes the trimmed new and repeated passwords to updatePasswordStrengthViews, and
        // its Boolean result decides whether the new password passes.
        Observable.combineLatest(RxTextView.textChanges(this.mOldWalletpasswordEdit),
                Observable.combineLatest(RxTextView.textChanges(this.mNewWalletpasswordEdit), RxTextView.textChanges(this.mNewWalletPasswordAgainEdit),
                        (CharSequence pas, CharSequence pasAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(this.mPasswordSatusTv,
                                passwordRequireIvs,
                                mPasswordSameIv,
                                pas.toString().trim(),
                                pasAgain.toString().trim())),
                (CharSequence oldpassword, Boolean newPasswordStrong) -> {
                    // Example: an old-password field holding only spaces trims to empty, so the
                    // button stays disabled whatever the new passwords are.
                    return !TextUtils.isEmpty(oldpassword.toString().trim())
                            && newPasswordStrong;
                })
                .compose(this.bindLifecycle())
                .subscribe(inputValid -> {
                    RxView.enabled(this.mModifyDoneBtn).call(inputValid);
                });
    }

    @Override
    public void onDestroy() {

        this.presenter.detachView();
        super.onDestroy();
    }


    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_done_btn) {
            // A second guard next to the enabled state. It compares the status text shown on
            // screen with the low-strength string, so it relies on PasswordStrengthUtils writing
            // exactly that string for weak passwords.
            if (getString(R.string.password_strength_low).equals(this.mPasswordSatusTv.getText().toString().trim())) {
                this.onError(getString(R.string.password_is_too_weak));
                return;
            }
            // Both passwords are trimmed as in the validation above, so surrounding spaces never
            // reach the presenter.
            this.presenter.modifyWalletPassword(this.keysInfo,
                    "eos",
                    this.mOldWalletpasswordEdit.getText().toString().trim(),
                    this.mNewWalletpasswordEdit.getText().toString().trim(),
                    new PairCallback() {

                        @Override
                        public void onPairResult(String oldRes, String newRes) {
                            // Posts type 19 with the old result and then type 199 with the new one
                            // before closing, so subscribers receive them in that order.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(19, oldRes));
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WalletSession(199, newRes));
                            EosModifyWalletPasswordActivity.this.finish();
                        }

                        @Override
                        public void onPairUpdate(String oldUpdate, String newUpdate) {

                        }
                    });

        } else if (id == R.id.wallet_forget_password_tv) {
            this.openHelpPage();
        }
    }
}
