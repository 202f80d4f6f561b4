/*
 * Lets the user change a wallet's password. The wallet comes from the launching Intent, and the
 * done button is enabled only while the old-password field is non-empty and the strength helper
 * accepts both new-password fields. A click hands the trimmed passwords to
 * ModifyWalletPasswordPresenter. On success the presenter calls returnModifyWalletPasswordSuccess,
 * which returns the updated wallet as the activity result. The presenter must be injected and
 * attached before use, and onDestroy detaches it.
 */
package com.melnetix.module.ft.ui.managewallet;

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
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import app.chain.api.ApiUrls;
import app.ft.R;
import app.ft.R2;
import com.jakewharton.rxbinding.widget.RxTextView;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/ft/modifyWalletPassword")
public class FTModifyWalletPasswordActivity extends BaseFTActivity implements ModifyWalletPasswordContract.View2 {

    /**
     * Read from the WALLETINFO extra in initViews, and null if that extra is missing; the
     * presenter then ignores the modify request.
     */
    private FTWalletInfoBean walletInfo;
    List<AppCompatImageView> passwordRequireIvList = new ArrayList<>();
    @Inject
    ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.View2> presenter;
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
        // The presenter field stays null until this injection, so attachView must come after it
        // and before super.initInjector.
        getFTActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        passwordRequireIvList.add(0, mPasswordRequireIv1);
        passwordRequireIvList.add(1, mPasswordRequireIv2);
        passwordRequireIvList.add(2, mPasswordRequireIv3);
        passwordRequireIvList.add(3, mPasswordRequireIv4);
        // 旧密码不为空且新密码满足要求时才允许点击完成按钮
        rx.Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                rx.Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit), RxTextView.textChanges(mNewWalletPasswordAgainEdit), new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence password1, CharSequence password2) {
                        // Runs on each change of either new-password field, with both values
                        // trimmed. The helper updates the status label, the requirement images and
                        // the match image, and its boolean result feeds the outer combine.
                        return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvList, mPasswordSameIv,
                                password1.toString().trim(), password2.toString().trim());
                    }
                }),
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence1, Boolean aBoolean) {
                        // textChanges emits the current text on subscribe, so the button state is
                        // set at once and then again on every edit of any of the three fields.
                        // Example: an old password made only of spaces trims to empty, so this
                        // returns false even when the new passwords pass.
                        return !TextUtils.isEmpty(charSequence1.toString().trim()) && aBoolean;
                    }
                }).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        com.jakewharton.rxbinding.view.RxView.enabled(mModifyDoneBtn).call(enabled);
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Detached first, so presenter results that arrive later see no attached view and are
        // dropped.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.modify_done_btn) {
            // Weakness is judged by the label text, so this depends on PasswordStrengthUtils
            // having written exactly the low-strength string. A match shows the too-weak error and
            // skips the presenter call.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            presenter.modifyPassword(walletInfo, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim());


        }else if(i==R.id.wallet_forget_password_tv) {
                openForgetPasswordPage();
            }

    }

    private void openForgetPasswordPage(){
        // The forget-password link only opens the help blog URL through the /main/webviewClient
        // route, passing it as the URL extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(FTWalletInfoBean walletInfoBean) {
        // The caller receives the bean carrying the new keystore under WALLETPASSWORD_RESULTCODE
        // with RESULT_OK, and then the screen closes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfoBean);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
