/*
 * Screen for changing a wallet's password. It reads the wallet bean from the launching intent and
 * watches the three password fields so the done button is enabled only for acceptable input. It
 * then hands the old and new passwords to the injected presenter. The presenter reports back
 * through returnModifyWalletPasswordSuccess, which broadcasts the updated wallet when it is the
 * active one and returns it to the caller as the activity result. The presenter has to be attached
 * in initInjector before any click can reach it, and it is detached in onDestroy.
 */
package com.melnetix.module.ont.ui.modify;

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
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import app.chain.api.ApiUrls;
import app.wallet.module.ont.R;
import app.wallet.module.ont.R2;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reached by this route path through ARouter. Callers are expected to put the wallet under the
 * WALLETINFO extra, because the presenter calls getAddress on it.
 */
@Route(path = "/ont/ontModifyPasswordPath")
public class ModifyOntWalletPasswordActivity extends BaseOntActivity implements ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView{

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
     * Filled by the members injector, so it is null until initInjector runs, and every later
     * method relies on it.
     */
    @Inject
    ModifyOntWalletPasswordPresenterImpl<ModifyOntWalletPasswordContract.ModifyOntWalletPasswordView> presenter;

    private OntWalletInfoBean walletInfo;

    /**
     * Requirement icons kept in fixed order, iv1 to iv4 at positions 0 to 3, and handed to
     * PasswordStrengthUtils on every change of the new-password fields.
     */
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
        // Injection must come first, because attachView on the next line dereferences presenter,
        // which stays null until the component fills it.
        getOntActivityComponent().injectModifyOntWalletPasswordActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        passwordRequireIcons.add(0,mPasswordRequireIv1);
        passwordRequireIcons.add(1,mPasswordRequireIv2);
        passwordRequireIcons.add(2,mPasswordRequireIv3);
        passwordRequireIcons.add(3,mPasswordRequireIv4);

        //旧密码不为空且新密码校验通过时才启用完成按钮
        Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit), RxTextView.textChanges(mNewWalletPasswordAgainEdit), new Func2<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence newCharSequence, CharSequence charSequence1) {
                        // Both new-password texts are trimmed before the check, so "abc " and
                        // "abc" count as the same. The call receives the status label, icon list
                        // and match icon along with both texts, and its boolean feeds the outer
                        // combine.
                        return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, newCharSequence.toString().trim(), charSequence1.toString().trim());
                    }
                }), new Func2<CharSequence, Boolean, Boolean>() {

                    @Override
                    public Boolean call(CharSequence charSequence, Boolean aBoolean) {
                        // combineLatest emits only after every source has emitted, and
                        // RxTextView.textChanges emits the current text on subscribe, so the
                        // button state is computed at once. Example: an old password of two spaces
                        // trims to empty, so the button stays disabled even when the new passwords
                        // pass.
                        return !TextUtils.isEmpty(charSequence.toString().trim()) && aBoolean;
                    }
                }).compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxView.enabled returns an action that sets the button's enabled flag to
                        // each emitted value.
                        RxView.enabled(mModifyDoneBtn).call(aBoolean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so that a late presenter callback finds no attached view
        // instead of a destroyed activity.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Both ids route here, and the method branches on the id of the clicked view.
     */
    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if(i == R.id.modify_done_btn){
            // A second guard besides the enabled state: if the status label currently shows the
            // low-strength text, the change is refused with a weak-password error even though the
            // button was clickable.
            if(getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())){
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            //修改钱包密码
            presenter.modifyWalletPassword(walletInfo,mOldWalletpasswordEdit.getText().toString().trim(),mNewWalletpasswordEdit.getText().toString().trim());

        }else if(i == R.id.wallet_forget_password_tv){
            //忘记密码
            openHelpPage();

        }
    }

    /**
     * 到h5页面
     */
    private void openHelpPage() {
        // Opens the web view route with the help blog URL under the URL extra, and does not finish
        // this screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(OntWalletInfoBean ontWalletInfoBean) {
        // A WalletSession event with code 19 and the updated bean is posted on the default
        // EventBus only when the changed wallet is the active one.
        if (ontWalletInfoBean.getAddress().equals(presenter.getActiveWalletAddress())) {
            EventBus.getDefault().post(new WalletSession(19, ontWalletInfoBean));
        }
        Intent intent = new Intent();
        // The updated bean goes back to the caller under WALLETPASSWORD_RESULTCODE together with
        // RESULT_OK, and finish then returns control to the caller.
        intent.putExtra("WALLETPASSWORD_RESULTCODE",ontWalletInfoBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
