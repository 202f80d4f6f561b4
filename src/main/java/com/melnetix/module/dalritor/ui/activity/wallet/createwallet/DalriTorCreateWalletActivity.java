package com.melnetix.module.dalritor.ui.activity.wallet.createwallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.melnetix.module.dalritor.R;

/**
 * Creates a DalriTor wallet: name and password, then the new key is saved and the success screen
 * shows the private key to back up.
 */
@Route(path = "/dalritor/createWallet")
public class DalriTorCreateWalletActivity extends BaseDalriTorActivity
        implements CreateWalletContract.CreateWalletView, AnalyticsContract.AnalyticsView {

    AppCompatTextView mToolbarTitleTv;
    AppCompatTextView mToolbarActionTv;
    AppCompatImageView mToolbarAddIv;
    Toolbar mToolbar;
    AppCompatTextView mInviteCodeTv;
    AppCompatEditText mInviteCodeEdit;
    LinearLayout mInviteCodeLl;
    AppCompatTextView mTitleNameTv;
    AppCompatEditText mSetWalletNameEdit;
    AppCompatTextView mTitlePasswordTv;
    AppCompatEditText mSetWalletPasswordEdit;
    AppCompatTextView mPasswordSatusTv;
    AppCompatTextView mTitlePasswordRepeatTv;
    AppCompatEditText mSetWalletPasswordAgainEdit;
    AppCompatImageView mPasswordSameIv;
    AppCompatCheckBox mServiceCheckbox;
    AppCompatTextView mServiceTv;
    AppCompatButton mCreateWalletBtn;
    LinearLayout mCreatewalletLl;
    AppCompatImageView mPasswordRequireIv1;
    AppCompatImageView mPasswordRequireIv2;
    AppCompatImageView mPasswordRequireIv3;
    AppCompatImageView mPasswordRequireIv4;
    LinearLayout mMnPathLl;
    LinearLayout mMnPathChildLl;
    AppCompatTextView mMnPathTitleTv;
    AppCompatEditText mMnPathEdit;

    @Inject
    CreateWalletPresenter<CreateWalletContract.CreateWalletView> createWalletPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> commonPresenter;

    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();

    private String blockchain;

    private String privateKey;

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
        getDalriTorActivityComponent().inject(this);
        createWalletPresenter.attachView(this);
        commonPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_wallet);
        blockchain = getIntent().getStringExtra("blockchain");
        mInviteCodeLl.setVisibility(View.GONE);
        mMnPathLl.setVisibility(View.GONE);

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        rx.Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetWalletNameEdit),
                rx.Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                passwordRequireIcons, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim())),
                (checked, name, passwordValid) -> checked && !TextUtils.isEmpty(name.toString().trim()) && passwordValid)
                .compose(bindLifecycle())
                .subscribe(enabled -> RxView.enabled(mCreateWalletBtn).call(enabled));

        RxView.clicks(mCreateWalletBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> createWallet());
    }

    private void createWallet() {
        String name = mSetWalletNameEdit.getText().toString().trim();
        if (createWalletPresenter.hasWalletRecords(DalriTorWalletInfoBean.class, name)) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }
        createWalletPresenter.createWallet(name, mSetWalletPasswordEdit.getText().toString().trim(), blockchain,
                SignatureType.SigTypeSecp256k1);
    }

    public void onViewClicked() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    public void openCreateWalletSuccessActivity(BaseDalriTorWalletInfoBean walletInfoBean, String privateKey) {
        this.privateKey = privateKey;
        createWalletPresenter.saveWallet(walletInfoBean, mSetWalletPasswordEdit.getText().toString().trim());
    }

    @Override
    public void returnCreateDalriTorWalletInfoSuccessful(BaseDalriTorWalletInfoBean walletInfoBean) {
        commonPresenter.uploadAppLog(new AppLog(AppLogEvent.CREATEWALLET.getEvent(),
                new AppLogParams(walletInfoBean.getWalletType(), walletInfoBean.getAddress())));
        ARouter.getInstance().build("/dalritor/dalritorCreateWalletSuccessfulPath")
                .withParcelable("WALLETINFO", walletInfoBean)
                .withString("WIF", privateKey)
                .navigation();
        finish();
    }

    @Override
    public void onDestroy() {
        createWalletPresenter.detachView();
        commonPresenter.detachView();
        super.onDestroy();
    }
}
