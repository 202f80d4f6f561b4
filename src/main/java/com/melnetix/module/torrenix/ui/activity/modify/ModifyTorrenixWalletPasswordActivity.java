/*
 * Screen for changing a Torrenix wallet password: it reads the wallet from the launching intent,
 * validates the old password and the two new-password fields as the user types, and hands the
 * trimmed values to the injected presenter. The presenter must be injected and attached in
 * initInjector before initViews or a click can reach it. On success the presenter calls back
 * returnModifyWalletPasswordSuccess, which returns the updated wallet to the caller as an activity
 * result and closes the screen. onDestroy detaches the presenter so later results are not
 * delivered to a dead view.
 */
package com.melnetix.module.torrenix.ui.activity.modify;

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
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import wallet.mobile.core.res.R;

@Route(path = "/zil/modifyWalletPassword")
public class ModifyTorrenixWalletPasswordActivity extends BaseTorrenixActivity implements ModifyTorrenixWalletPasswordContract.View2 {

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
     * Set by the members injector during initInjector; it is null until
     * getTorrenixActivityComponent().inject(this) has run.
     */
    @Inject
    ModifyTorrenixWalletPasswordPresenter<ModifyTorrenixWalletPasswordContract.View2> presenter;
    /**
     * Filled in initViews in the order iv1 to iv4, and passed as a whole to PasswordStrengthUtils
     * so it can update each requirement icon.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * Wallet passed in under the "WALLETINFO" extra; if it is absent this stays null and the
     * presenter's null guard turns a click into a no-op.
     */
    private TorrenixWalletInfoBean walletInfo;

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
        // Injection must come first: attachView on the next line would throw on a null presenter.
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        // Read here rather than at click time, so the same wallet instance is sent to the
        // presenter for every attempt.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // The done button is enabled only while the old password is filled in and the new passwords pass the checks
        Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence s, CharSequence s2) {
                                // Runs on every keystroke in either new-password field, refreshing
                                // the strength text and icons as a side effect and returning
                                // whether the new passwords are acceptable.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs,
                                        mPasswordSameIv,
                                        s.toString().trim(),
                                        s2.toString().trim());
                            }
                        }), new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence s, Boolean aBoolean) {
                        // The old password is only checked for non-blank; whether it is correct is
                        // decided later by the presenter's export call.
                        return !TextUtils.isEmpty(s.toString().trim()) && aBoolean;
                    }
                })
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mModifyDoneBtn).call(aBoolean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaching before super lets the presenter's isViewAttached checks skip callbacks that
        // arrive after the screen is gone.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick(R.id.modify_done_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.modify_done_btn) {
            // Values are trimmed here just as in the validation chain, so the password that is
            // checked is the one that gets stored.
            presenter.modifyWalletPassword(walletInfo,
                    mOldWalletpasswordEdit.getText().toString().trim(),
                    mNewWalletpasswordEdit.getText().toString().trim());
        }
    }

    @Override
    public void returnModifyWalletPasswordSuccess(TorrenixWalletInfoBean walletInfoBean) {
        Intent intent = new Intent();
        // The caller should read the updated wallet from this extra key after receiving RESULT_OK.
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfoBean);
        setResult(RESULT_OK, intent);
        finish();
    }

}
