/*
 * Lets the user change a wallet's password. Three text fields feed a reactive check that enables
 * the done button, and pressing the button sends the old and new passwords to the chain plugin for
 * the wallet's blockchain. That plugin's callback passes the new keypairs to the presenter. The
 * presenter reports success through returnModifyWalletPasswordSuccess, which hands the updated
 * wallet back to the caller as the activity result and closes the screen. The presenter is
 * attached in initInjector and detached in onDestroy.
 */
package com.melnetix.module.ckb.ui.activity.wallet.managewallet;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import app.wallet.core.ckb.R;
import app.wallet.core.ckb.R2;
import app.wallet.js.JsParams;
import app.chain.api.ApiUrls;
import app.wallet.core.common.http.exception.ApiException;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/nervos/modifyWalletPassword")
public class CkbModifyWalletPasswordActivity extends BaseCkbActivity implements WalletPasswordContract.WalletPasswordView {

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
     * The four requirement icons in fixed order, filled in initViews at indices 0 to 3 and handed
     * to PasswordStrengthUtils on every change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    @Inject
    CkbModifyWalletPasswordPresenter<WalletPasswordContract.WalletPasswordView> presenter;


    /**
     * Read from the launching intent's "WALLETINFO" extra. If it is absent, the done click does
     * nothing after the strength check.
     */
    private CkbWalletInfoBean walletInfo;

    // Opens the help page for a forgotten password in the in-app web view
    private void openHelpPage() {
        ARouter.getInstance()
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
        // Injection has to come before attachView, because presenter stays null until the
        // component fills it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_password_update);
        walletInfo  = getIntent().getParcelableExtra("WALLETINFO");

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // The outer combineLatest emits only after all three fields have emitted once.
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // as soon as the screen starts.
        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {

                            @Override
                            public Boolean call(CharSequence passwordChar, CharSequence passwordChar1) {
                                // Runs on each change to either new-password field. Besides
                                // returning whether the new pair passes, it updates the strength
                                // label, the requirement icons and the match icon.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvs,
                                        mPasswordSameIv,
                                        passwordChar.toString().trim(),
                                        passwordChar1.toString().trim()
                                );
                            }
                        }
                ),
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence oldPasswordChar, Boolean newPasswordChar) {
                        // Enables the button only if the trimmed old password is non-empty and the
                        // new pair passed. For example, an old password of "  " with a valid new
                        // pair gives false.
                        return !TextUtils.isEmpty(oldPasswordChar.toString().trim()) && newPasswordChar;
                    }
                }
        ).compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mModifyDoneBtn).call(aBoolean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseWalletAbstract baseWalletBaseBean) {
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", baseWalletBaseBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    @OnClick({R2.id.modify_done_btn,
            R2.id.wallet_forget_password_tv,
    })
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.modify_done_btn) {
            // Strength is judged from the label text. If the label equals the low-strength string,
            // the request is refused with an error even though the button was enabled.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            if(walletInfo != null){
                showLoading();
                // The plugin is chosen by the wallet's blockchain name. If no plugin is found, the
                // loading indicator is hidden and invaild_plugin is shown.
                PluginApi pluginApi = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                if(pluginApi != null){
                    // nervos wallets are re-encrypted as a whole, other chains only update the keystore
                    pluginApi.changePassword(walletInfo.getBlockchain().equals("nervos")?
                            JsParams.buildWalletPasswordChangeParams(walletInfo,mOldWalletpasswordEdit.getText().toString().trim(),
                                    mNewWalletpasswordEdit.getText().toString().trim()):
                            JsParams.buildKeystoreUpdateParams(walletInfo.getKeypairs().getKeystore(), mOldWalletpasswordEdit.getText().toString().trim(),
                                    mNewWalletpasswordEdit.getText().toString().trim(), walletInfo.getAddress()),
                            new ZalraLixKeypairCallBack() {
                                @Override
                                public void keypairCallBack(KeypairsBean keypairsBean) {
                                    // On success, the new keypairs go to the presenter along with
                                    // the original wallet. The loading indicator is not hidden in
                                    // this branch.
                                    presenter.modifyWalletPassword(keypairsBean,walletInfo);
                                }
                                @Override
                                public void errorException(ApiException e) {
                                    // The loading indicator is hidden before the error is shown,
                                    // so a failed change does not leave it on screen.
                                    hideLoading();
                                    onError(e);
                                }
                            });
                }else{
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }


            }
        } else if (i == R.id.wallet_forget_password_tv) {
            openHelpPage();
        }
    }
}
