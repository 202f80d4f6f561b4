/*
 * Changes a wallet's password. initViews reads the wallet from the "WALLETINFO" intent extra and
 * combines the three password fields, so the done button is enabled only while the old password is
 * non-blank and the strength helper accepts the new pair. A tap on done rejects weak passwords,
 * asks the plugin for the wallet's blockchain to changePassword with the old and new values, and
 * hands the resulting keypairs to the presenter. The presenter reports back through
 * returnModifyWalletPasswordSuccess, which returns the wallet as the activity result.
 */
package com.melnetix.module.eth.ui.activity.wallet.managewallet;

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
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import rx.functions.Func2;

import app.chain.api.ApiUrls;
import app.wallet.js.JsParams;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.module.eth.R;
import app.wallet.module.eth.R2;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Callers open this screen through this router path and read the updated wallet from the
 * "WALLETPASSWORD_RESULTCODE" result extra.
 */
@Route(path = "/eth/modifyWalletPassword")
public class EthModifyWalletPasswordActivity extends BaseEthActivity implements ModifyWalletPasswordContract.ModifyWalletPasswordView {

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
    ModifyWalletPasswordPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;

    /**
     * Stays null when the extra is missing, and then a done tap that passes the strength check
     * does nothing.
     */
    private BaseWalletAbstract walletInfo;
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
        // The component sets presenter here, so attachView must follow injection; calling it first
        // would dereference a null field.
        getEthActivityComponent().injectEthModifyWalletPasswordActivity(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");
        // Explicit indices on an empty list give positions 0 to 3 in icon order, and that is the
        // order the strength helper receives.
        passwordRequireIcons.add(0,mPasswordRequireIv1);
        passwordRequireIcons.add(1,mPasswordRequireIv2);
        passwordRequireIcons.add(2,mPasswordRequireIv3);
        passwordRequireIcons.add(3,mPasswordRequireIv4);

        // enable the done button only when the old password is filled in and the new passwords pass the checks
        rx.Observable.combineLatest(RxTextView.textChanges(mOldWalletpasswordEdit), rx.Observable.combineLatest(RxTextView.textChanges(mNewWalletpasswordEdit), RxTextView.textChanges(mNewWalletPasswordAgainEdit), new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                // The helper updates the status text, the requirement icons and the match icon,
                // and returns whether the pair passes; both inputs are trimmed, so spaces at
                // either end never count.
                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,passwordRequireIcons,mPasswordSameIv,charSequence.toString().trim(),charSequence2.toString().trim());
            }
        }), new Func2<CharSequence, Boolean, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, Boolean boo) {
                // combineLatest waits until all three fields have emitted, and RxTextView emits
                // the current text on subscribe, so this first runs at start. Example: an old
                // password of "  " trims to empty and gives false, even if the new pair passes.
                return !TextUtils.isEmpty(charSequence.toString().trim()) && boo;
            }
        }).compose(bindLifecycle()).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                com.jakewharton.rxbinding.view.RxView.enabled(mModifyDoneBtn).call(aBoolean);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Detaching mirrors the attachView in initInjector and runs before the base class tears
        // down.
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.modify_done_btn, R2.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.modify_done_btn) {
            // The weakness check compares the status text written by the strength helper with the
            // low-strength label, so it works only while the helper writes exactly that string.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            if (walletInfo != null) {
                // The loading indicator is hidden in this method only on the error and
                // missing-plugin paths; the keypair callback does not hide it here.
                showLoading();
                // The plugin is looked up by the wallet's blockchain, and a null result ends in
                // the invalid-plugin error.
                PluginApi plugin = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                if (plugin != null) {
                    // Only the old and new passwords are sent, both trimmed; the confirmation
                    // field only gates the done button.
                    plugin.changePassword(JsParams.buildWalletPasswordChangeParams(walletInfo,
                            mOldWalletpasswordEdit.getText().toString().trim(),
                            mNewWalletpasswordEdit.getText().toString().trim()), new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException error) {
                            hideLoading();
                            onError(error);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairs) {
                            presenter.modifyWalletPassword(walletInfo, keypairs);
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

    private void openHelpPage() {
        // Opens the in-app web page route and passes the help URL as the "URL" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.helpBlogUrl()).navigation();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletInfo) {
        // Returns the wallet the presenter passed in under "WALLETPASSWORD_RESULTCODE" with
        // RESULT_OK, then closes the screen.
        Intent mIntent = new Intent();
        mIntent.putExtra("WALLETPASSWORD_RESULTCODE", walletInfo);
        setResult(RESULT_OK, mIntent);
        finish();
    }


}
