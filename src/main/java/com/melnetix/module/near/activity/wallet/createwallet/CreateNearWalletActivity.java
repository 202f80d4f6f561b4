package com.melnetix.module.near.activity.wallet.createwallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.PluginApi;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.near.NearWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.near.activity.base.BaseNearActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.common.res.R;
import app.wallet.common.res.R2;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import blockchain.config.BlockChainRegistry;
import rx.Observable;

@Route(path = "/near/createWallet")
public class CreateNearWalletActivity extends BaseNearActivity
        implements CreateNearWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    NearCreateWalletPresenter<CreateNearWalletContract.View2> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.invite_code_tv)
    AppCompatTextView mInviteCodeTv;
    @BindView(R2.id.invite_code_edit)
    AppCompatEditText mInviteCodeEdit;
    @BindView(R2.id.invite_code_ll)
    LinearLayout mInviteCodeLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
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
    @BindView(R2.id.include_conditions_ll)
    LinearLayout mIncludeConditionsLl;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView mTitlePasswordRepeatTv;
    @BindView(R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.create_wallet_btn)
    AppCompatButton mCreateWalletBtn;
    @BindView(R2.id.createwallet_ll)
    LinearLayout mCreatewalletLl;
    @BindView(R2.id.ll_name)
    LinearLayout mLlName;
    @BindView(R2.id.set_walletName_text)
    AppCompatTextView mSetWalletNameTv;

    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    private BaseWalletAbstract wallet;

    private BlockChainBean blockChain;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_createwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        mToolbarTitleTv.setText(R.string.create_wallet);
        blockChain = BlockChainRegistry.getInstance().findByChainKey("near");

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (sequence1, sequence2) ->
                                PasswordStrengthUtils.updatePasswordStrengthViews(
                                        mPasswordSatusTv,
                                        passwordRequireIcons,
                                        mPasswordSameIv,
                                        sequence1.toString().trim(),
                                        sequence2.toString().trim())),
                (aBoolean, name, integer) ->
                        aBoolean && !TextUtils.isEmpty(name.toString().trim()) && integer)
                .compose(bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mCreateWalletBtn).call(aBoolean));

        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    if (presenter.hasWalletRecords(NearWalletInfoBean.class,
                            mSetWalletNameEdit.getText().toString().trim())) {
                        onError(getString(R.string.the_name_is_taken));
                        return;
                    }
                    if (getString(R.string.password_strength_low)
                            .equals(mPasswordSatusTv.getText().toString().trim())) {
                        onError(getString(R.string.password_is_too_weak));
                        return;
                    }
                    showSaveWarning();
                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession session) {
        if (session.getType() == 55) {
            if (wallet != null) {
                presenter.backUpWallet(wallet);
            }
        }
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked() {
        ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    private void showSaveWarning() {
        new AlertDialog.Builder(this, R.style.BDAlertDialog)
                .setTitle(getString(R.string.password_save_warning_title))
                .setMessage(getString(R.string.password_save_warning_message))
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoading();
                        PluginApi pluginApi = presenter.getPluginConfig().getPlugin("near");
                        if (pluginApi != null) {
                            pluginApi.generateMnemonic(
                                    JsParams.buildPasswordParams(mSetWalletPasswordEdit.getText().toString().trim()),
                                    new ZalraLixKeypairCallBack() {
                                        @Override
                                        public void errorException(ApiException e) {
                                            hideLoading();
                                            onError(e);
                                        }

                                        @Override
                                        public void keypairCallBack(KeypairsBean keypairsBean) {
                                            keypairsBean.setBlockchain("near");
                                            presenter.saveKeypair(keypairsBean,
                                                    mSetWalletNameEdit.getText().toString().trim());
                                        }
                                    });
                        } else {
                            hideLoading();
                            onError(R.string.invaild_plugin);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancle), null)
                .create()
                .show();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {
        if (blockChain != null) {
            walletPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                    new AppLogParams(blockChain.getBlockChainType(), address)));
        }
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String mnemonic) {
        hideLoading();
        this.wallet = wallet;
        ARouter.getInstance()
                .build("/main/tortariaBackUpMn")
                .withString("MN", mnemonic)
                .navigation();
    }
}
