/*
 * Screen for changing a wallet's password. The three password fields are combined reactively: the
 * new and repeated passwords go to PasswordStrengthUtils together with the indicator views, and
 * the done button is enabled only when that check returns true and the old password is non-blank.
 * On done, the plugin for the wallet's blockchain is looked up, change parameters are built from
 * the trimmed passwords, and the plugin's changePassword reports new keypairs through a callback.
 * The presenter then saves them and calls returnModifyWalletPasswordSuccess, which hands the
 * updated wallet back as the activity result and finishes.
 */
package com.melnetix.module.main.ui.activity.modify;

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
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.main.ui.activity.base.MainLockActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;
import app.wallet.core.res.R;
import app.wallet.core.res.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Callers pass the wallet as a Parcelable extra under "WALLETINFO" and read the updated wallet
 * from the result under "WALLETPASSWORD_RESULTCODE".
 */
@Route(path = "/main/cosmosModifyWalletPassword")
public class CosmosModifyWalletPasswordActivity extends MainLockActivity implements ModifyWalletPasswordContract.ModifyWalletPasswordView {

    @BindView(R2.id.modify_done_btn)
    AppCompatButton mModifyDoneBtn;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.old_walletpassword_edit)
    AppCompatEditText mOldWalletpasswordEdit;
    @BindView(R2.id.new_walletpassword_edit)
    AppCompatEditText mNewWalletpasswordEdit;
    @BindView(R2.id.new_wallet_password_again_edit)
    AppCompatEditText mNewWalletPasswordAgainEdit;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Null until initInjector runs the component injection; attached to this view there and
     * detached in onDestroy.
     */
    @Inject
    CosmosModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;


    /**
     * Read from the launching intent in initViews; if the extra is absent it stays null, and
     * tapping done then does nothing at all.
     */
    private BaseWalletAbstract walletInfo;
    /**
     * Holds the four requirement indicators in the fixed order iv1 to iv4 and is handed to
     * PasswordStrengthUtils on every keystroke; each call to initViews appends four more entries.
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
        // Injection has to come before attachView, because the presenter field is null until the
        // component fills it.
        getMainActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);

        // Explicit indices keep the order iv1, iv2, iv3, iv4, which is the order the strength
        // utility receives.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        // combineLatest emits only after every source has emitted once; RxTextView.textChanges
        // emits the current text on subscribe, so the button state is computed immediately and
        // again after any keystroke in any of the three fields.
        rx.Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit), rx.Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit), RxTextView.textChanges(mNewWalletPasswordAgainEdit), (newPassword, againPassword) -> {
            return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, newPassword.toString().trim(), againPassword.toString().trim());
        }), (oldPassword, samePassword) -> {
            // Example: old "abc" with a passing strength check enables the button; old "   " trims
            // to empty and disables it whatever the new passwords are.
            return !TextUtils.isEmpty(oldPassword.toString().trim()) && samePassword;
        }).compose(bindLifecycle()).subscribe(aBoolean -> {
            com.jakewharton.rxbinding.view.RxView.enabled(mModifyDoneBtn).call(aBoolean);
        });
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy, so the presenter's isViewAttached check skips the
        // success callback if saving finishes after the screen is gone.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_done_btn) {
            if (walletInfo != null) {
                // hideLoading is called here only on the two failure paths; the success path ends
                // with finish in returnModifyWalletPasswordSuccess.
                showLoading();
                // The plugin is chosen by the blockchain string; a null result means no plugin is
                // configured for that chain, and the invalid-plugin error is shown.
                PluginApi api = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                if (api != null) {
                    HashMap obj = new HashMap();
                    HashMap<String, Object> jsParams;
                    // these chains build the parameters from the wallet itself, the others from its keystore and address
                    if (walletInfo.getBlockchain().equals("vapor") ||
                            walletInfo.getBlockchain().equals("okchainex") ||
                            walletInfo.getBlockchain().equals("near") ||
                            walletInfo.getBlockchain().equals("secretnetwork") ||
                            walletInfo.getBlockchain().equals("quarenia") ||
                            walletInfo.getBlockchain().equals("flow") ||
                            walletInfo.getBlockchain().equals("solana") ||
                            walletInfo.getBlockchain().equals("terra")) {
                        jsParams = JsParams.buildWalletPasswordChangeParams(walletInfo, mOldWalletpasswordEdit.getText().toString().trim(),
                                mNewWalletpasswordEdit.getText().toString().trim());
                    } else {
                        // Passwords are trimmed exactly as in the validation stream, so leading or
                        // trailing spaces never become part of either password.
                        jsParams = JsParams.buildKeystoreUpdateParams(walletInfo.getKeypairs().getKeystore(), mOldWalletpasswordEdit.getText().toString().trim(),
                                mNewWalletpasswordEdit.getText().toString().trim(), walletInfo.getAddress());
                    }

                    // The callback may arrive after this method returns; an error hides loading
                    // and reports it, while new keypairs go to the presenter to be saved.
                    api.changePassword(jsParams, new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            hideLoading();
                            onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean bean) {
                            // saveKeypair writes the keypairs into walletInfo in place before
                            // persisting it, then calls returnModifyWalletPasswordSuccess on this
                            // view if it is still attached.
                            presenter.saveKeypair(bean, walletInfo);
                        }
                    });

                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        } else if (id == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletInfo) {
        Intent intent = new Intent();
        // The wallet object passed in, now holding the new keypairs, is returned with RESULT_OK.
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 忘记密码
     */
    private void openHelpPage() {
        // Opens the web view route with the help blog address passed as the "URL" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.helpBlogUrl())
                .navigation();
    }

}
