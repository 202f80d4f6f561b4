/*
 * Changes a Fantom wallet's password. The screen reads the wallet from the launching intent and
 * validates the three password fields live to enable the done button. On tap it asks the plugin
 * for the wallet's blockchain to re-encrypt the key pair, and the plugin's callback either reports
 * an error or passes the new key pair to the injected presenter's updateKeypair. The view callback
 * returnModifyWalletPasswordSuccess returns the updated wallet as the activity result, and the
 * presenter is attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.fantom.ui.activity.wallet.managewallet;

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
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.fantom.ui.activity.base.BaseFantomActivity;

import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;

import rx.Observable;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.wallet.core.common.http.exception.ApiException;
import app.kit.core.res.R;

@Route(path = "/fantom/modifyWalletPassword")
public class FantomModifyWalletPasswordActivity extends BaseFantomActivity implements ModifyWalletPasswordContract.ModifyWalletPasswordView {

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

    @Inject
    FantomManageWalletPresenter<ModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;

    /**
     * Null when the intent carries no WALLETINFO extra; the done button then does nothing.
     */
    private FantomWalletInfoBean walletInfo;
    /**
     * Filled in initViews with the four requirement icons at indices 0 to 3, in order, and passed
     * to the strength helper.
     */
    List<AppCompatImageView> passwordRequireIvList = new ArrayList<>();


    /**
     * Opens the in-app web view route with the help blog URL passed as the URL extra.
     */
    private void openHelpPage() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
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
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, or presenter would still be null.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @OnClick({R.id.modify_done_btn, R.id.wallet_forget_password_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.modify_done_btn) {
            // Weakness is judged from the status label's text, so the tap is refused only when the
            // trimmed label exactly equals the low-strength string.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                // With no wallet info the tap is ignored silently, and no loading is shown.
                if (walletInfo != null) {
                    showLoading();

                    // The plugin is chosen by the wallet's blockchain name.
                    PluginApi pluginApi = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());

                    if (pluginApi != null) {

                        java.util.Map<String, Object> params;
                        // The "fantom" chain sends the whole wallet info with both passwords; any
                        // other chain sends only the stored keystore, the address and the two
                        // passwords.
                        if (walletInfo.getBlockchain().equals("fantom")) {
                            params = JsParams.buildWalletPasswordChangeParams(walletInfo, mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim());

                        } else {
                            params = JsParams.buildKeystoreUpdateParams(walletInfo.getKeypairs().getKeystore(), mOldWalletpasswordEdit.getText().toString().trim(), mNewWalletpasswordEdit.getText().toString().trim(), walletInfo.getAddress());
                        }
                        pluginApi.changePassword(params, new ZalraLixKeypairCallBack() {
                            @Override
                            public void errorException(ApiException e) {
                                // Loading is hidden before the error is shown, so a failed change
                                // leaves the screen usable.
                                FantomModifyWalletPasswordActivity.this.hideLoading();
                                FantomModifyWalletPasswordActivity.this.onError(e);
                            }

                            @Override
                            public void keypairCallBack(KeypairsBean keypairsBean) {
                                // The new key pair and the wallet go to the presenter; this
                                // callback does not hide loading itself.
                                presenter.updateKeypair(keypairsBean, walletInfo);
                            }
                        });
                    } else {
                        // No plugin is registered for the chain, so loading is undone and an error
                        // is shown.
                        hideLoading();
                        onError(R.string.invaild_plugin);
                    }


                }
            }
        } else if (i == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.wallet_password_update);

        // Read before the validation stream is built, so the click handler sees the wallet from
        // the start.
        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        passwordRequireIvList.add(0, mPasswordRequireIv1);
        passwordRequireIvList.add(1, mPasswordRequireIv2);
        passwordRequireIvList.add(2, mPasswordRequireIv3);
        passwordRequireIvList.add(3, mPasswordRequireIv4);

        // combineLatest emits only after every text stream has emitted once.
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // as soon as the screen opens and then again on each keystroke in any of the three fields.
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                                // Hands both trimmed new passwords and the status, requirement and
                                // match views to the strength helper, and uses its boolean result
                                // as the new-password verdict.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvList, mPasswordSameIv,
                                        charSequence.toString().trim(),
                                        charSequence2.toString().trim());
                            }
                        }),
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence oldStr, Boolean newPasswordFormat) {
                        // The button is enabled only when the trimmed old password is non-empty
                        // and the helper accepted the new pair.
                        return !TextUtils.isEmpty(oldStr.toString().trim()) && newPasswordFormat;
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mModifyDoneBtn).call(aBoolean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so that later presenter callbacks find no view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletAbstract) {
        Intent intent = new Intent();
        // The caller reads the updated wallet from the WALLETPASSWORD_RESULTCODE extra together
        // with RESULT_OK.
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletAbstract);
        setResult(RESULT_OK, intent);
        finish();
    }
}
