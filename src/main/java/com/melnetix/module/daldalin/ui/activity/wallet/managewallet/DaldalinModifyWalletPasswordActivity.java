package com.melnetix.module.daldalin.ui.activity.wallet.managewallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.daldalin.ui.activity.base.BaseDaldalinActivity;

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
import app.wallet.core.daldalin.R;

/**
 * Password change screen of a Daldalin wallet, reached through "/daldalin/modifyWalletPassword".
 * It expects the wallet in the "WALLETINFO" extra; without it the done button does nothing.
 */
@Route(path = "/daldalin/modifyWalletPassword")
public class DaldalinModifyWalletPasswordActivity extends BaseDaldalinActivity implements DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatEditText mOldWalletpasswordEdit;
    AppCompatEditText mNewWalletpasswordEdit;
    AppCompatTextView mPasswordSatusTv;
    AppCompatEditText mNewWalletPasswordAgainEdit;
    AppCompatButton mModifyDoneBtn;
    AppCompatImageView mPasswordSameIv;

    @Inject
    ModifyWalletPasswordPresenter<DaldalinModifyWalletPasswordContract.ModifyWalletPasswordView> presenter;

    private DaldalinWalletInfoBean walletInfo;

    List<AppCompatImageView> passwordRequireIvList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_modifywalletpassword;
    }

    @Override
    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.modify_done_btn) {
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else if (walletInfo != null) {
                showLoading();
                PluginApi pluginApi = presenter.getPluginConfig().getPlugin(walletInfo.getBlockchain());
                if (pluginApi != null) {
                    java.util.Map<String, Object> params = JsParams.buildWalletPasswordChangeParams(walletInfo,
                            mOldWalletpasswordEdit.getText().toString().trim(),
                            mNewWalletpasswordEdit.getText().toString().trim());
                    pluginApi.changePassword(params, new ZalraLixKeypairCallBack() {
                        @Override
                        public void errorException(ApiException e) {
                            DaldalinModifyWalletPasswordActivity.this.hideLoading();
                            DaldalinModifyWalletPasswordActivity.this.onError(e);
                        }

                        @Override
                        public void keypairCallBack(KeypairsBean keypairsBean) {
                            presenter.updateWalletKeypair(keypairsBean, walletInfo);
                        }
                    });
                } else {
                    hideLoading();
                    onError(R.string.invaild_plugin);
                }
            }
        } else if (i == R.id.wallet_forget_password_tv) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.helpBlogUrl())
                    .navigation();
        }
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        getToolbar();
        mOldWalletpasswordEdit = findViewById(R.id.old_walletpassword_edit);
        mNewWalletpasswordEdit = findViewById(R.id.new_walletpassword_edit);
        mPasswordSatusTv = findViewById(R.id.password_satus_tv);
        mNewWalletPasswordAgainEdit = findViewById(R.id.new_wallet_password_again_edit);
        mModifyDoneBtn = findViewById(R.id.modify_done_btn);
        mPasswordSameIv = findViewById(R.id.password_same_iv);
        mModifyDoneBtn.setOnClickListener(this::onViewClicked);
        View forget = findViewById(R.id.wallet_forget_password_tv);
        if (forget != null) {
            forget.setOnClickListener(this::onViewClicked);
        }

        mToolbarTitleTv.setText(R.string.wallet_password_update);

        walletInfo = getIntent().getParcelableExtra("WALLETINFO");

        passwordRequireIvList.add(0, findViewById(R.id.password_require_iv1));
        passwordRequireIvList.add(1, findViewById(R.id.password_require_iv2));
        passwordRequireIvList.add(2, findViewById(R.id.password_require_iv3));
        passwordRequireIvList.add(3, findViewById(R.id.password_require_iv4));

        Observable.combineLatest(
                RxTextView.textChanges(mOldWalletpasswordEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mNewWalletpasswordEdit),
                        RxTextView.textChanges(mNewWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                                return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                        passwordRequireIvList, mPasswordSameIv,
                                        charSequence.toString().trim(),
                                        charSequence2.toString().trim());
                            }
                        }),
                new Func2<CharSequence, Boolean, Boolean>() {
                    @Override
                    public Boolean call(CharSequence oldStr, Boolean newPasswordFormat) {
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
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void returnModifyWalletPasswordSuccess(BaseWalletAbstract walletAbstract) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("WALLETPASSWORD_RESULTCODE", walletAbstract);
        setResult(RESULT_OK, intent);
        finish();
    }
}
