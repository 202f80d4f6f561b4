package com.melnetix.module.soltarix.activity.wallet.importwallet;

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
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import android.content.Intent;

import app.callback.BlockChainCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.modules.soltarix.R;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/soltarix/importAccount")
public class SoltaRixImportAccountActivity extends BaseSoltaRixActivity
        implements SoltaRixImportAccountContract.SoltaRixImportAccountView, AnalyticsContract.AnalyticsView {
    @Inject
    SoltaRixImportAccountPresenter<SoltaRixImportAccountContract.SoltaRixImportAccountView> accountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> importPresenter;
    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    AppCompatEditText mSetAccountPasswordEdit;
    AppCompatEditText mSetAccountPasswordAgainEdit;
    AppCompatCheckBox mServiceCheckbox;
    AppCompatTextView mServiceTv;
    AppCompatButton mImportAccountBtn;
    AppCompatTextView mPasswordSatusTv;
    AppCompatImageView mPasswordSameIv;
    LinearLayout mImportWalletLl;
    AppCompatTextView mTitleNameTv;
    AppCompatTextView mTitlePasswordTv;
    AppCompatTextView mTitlePasswordRepeatTv;
    AppCompatTextView mSelectAccountNameTv;
    LinearLayout mAccountNameLl;
    AppCompatImageView mPasswordRequireIv1;
    AppCompatImageView mPasswordRequireIv2;
    AppCompatImageView mPasswordRequireIv3;
    AppCompatImageView mPasswordRequireIv4;

    private NormalBottomDialog        accountDialog;
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    private List<BlockChainBean>      accountBeans    = new ArrayList<>();

    private void showAccountDialog() {
        if (null == accountDialog) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_eos_account));
        }

        // The current label text is passed as the selected item. Items are reset on every open
        // because the dialog itself is created once and reused.
        accountDialog.setBlockChains(accountBeans, mSelectAccountNameTv.getText().toString().trim(), new BlockChainCallback() {
            @Override
            public void showBlockChain(BlockChainBean blockChainBean) {
                mSelectAccountNameTv.setText(blockChainBean.getBlockChainName());
            }
        });
        accountDialog.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, because the presenters are null until then.
        getSoltaRixActivityComponent().inject(this);
        accountPresenter.attachView(this);
        importPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mToolbar = findViewById(R.id.toolbar);
        mSetAccountPasswordEdit = findViewById(R.id.set_account_password_edit);
        mSetAccountPasswordAgainEdit = findViewById(R.id.set_account_password_again_edit);
        mServiceCheckbox = findViewById(R.id.service_checkbox);
        mServiceTv = findViewById(R.id.service_tv);
        mImportAccountBtn = findViewById(R.id.create_account_btn);
        mPasswordSatusTv = findViewById(R.id.password_satus_tv);
        mPasswordSameIv = findViewById(R.id.password_same_iv);
        mImportWalletLl = findViewById(R.id.createwallet_ll);
        mTitleNameTv = findViewById(R.id.title_name_tv);
        mTitlePasswordTv = findViewById(R.id.title_password_tv);
        mTitlePasswordRepeatTv = findViewById(R.id.title_password_repeat_tv);
        mSelectAccountNameTv = findViewById(R.id.select_account_name_tv);
        mAccountNameLl = findViewById(R.id.account_name_ll);
        mPasswordRequireIv1 = findViewById(R.id.password_require_iv1);
        mPasswordRequireIv2 = findViewById(R.id.password_require_iv2);
        mPasswordRequireIv3 = findViewById(R.id.password_require_iv3);
        mPasswordRequireIv4 = findViewById(R.id.password_require_iv4);
        findViewById(R.id.service_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.account_name_ll).setOnClickListener(this::onViewClicked);
        mToolbarTitleTv.setText(String.format(getString(R.string.import_chain_account), "SoltaRix"));
        mTitleNameTv.setText(R.string.eos_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_eos_account);

        // The positions 0 to 3 fix the order in which the requirement icons are passed to
        // PasswordStrengthUtils.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        ArrayList<String> accounts = getIntent().getStringArrayListExtra(SoltaRixImportByPrivateKeyActivity.SOLTARIX_ACCOUNT);
        String privatekey = getIntent().getStringExtra(SoltaRixImportByPrivateKeyActivity.SOLTARIX_PRIVATEKEY);
        // A null or empty account list leaves the name label blank and the picker list empty.
        // Otherwise the first account is preselected, and every account becomes a picker entry in
        // intent order.
        if (accounts != null && !accounts.isEmpty()) {
            mSelectAccountNameTv.setText(accounts.get(0));
            for (String account : accounts) {
                BlockChainBean bean = BlockChainBean.defInit();
                bean.setBlockChainName(account);
                accountBeans.add(bean);
            }
        }

        rx.Observable<Boolean> termChangeObserver = RxCompoundButton.checkedChanges(mServiceCheckbox);
        // Both password fields feed one result. Each text is trimmed and handed to
        // PasswordStrengthUtils, which updates the strength views and returns the Boolean used
        // below.
        rx.Observable<Boolean> inputChangeObserver = rx.Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                (charSequence, charSequence2) -> PasswordStrengthUtils
                        .updatePasswordStrengthViews(mPasswordSatusTv,
                                passwordRequireIvs,
                                mPasswordSameIv,
                                charSequence.toString().trim(),
                                charSequence2.toString().trim()));

        // The import button may be enabled only when the terms box is checked, an account name is
        // shown and the password check returns true. The account name is read from the label each
        // time this is evaluated.
        rx.Observable.combineLatest(termChangeObserver, inputChangeObserver, (observable1, observable2) ->
                observable1 && !TextUtils.isEmpty(mSelectAccountNameTv.getText().toString().trim()) && observable2)
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mImportAccountBtn).call(aBoolean));


        RxView.clicks(mImportAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Object>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The import is refused when the strength label shows the low-strength text.
                    // The check reads what the label currently displays, so it depends on
                    // PasswordStrengthUtils writing exactly that string for weak passwords.
                    if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())){
                        onError(getString(R.string.password_is_too_weak));
                        return;
                    }

                    // Nothing is submitted when the launching intent carried no private key. The
                    // account name and the password are trimmed before they are passed on.
                    if (!TextUtils.isEmpty(privatekey))
                    accountPresenter.importAccount(
                            mSelectAccountNameTv.getText().toString().trim(),
                            mSetAccountPasswordEdit.getText().toString().trim(),
                            privatekey,
                            walletName -> {
                                hideKeyboard();
                                importPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(4, walletName)));
                                ARouter.getInstance().build("/main/Main")
                                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        .withBoolean("CREATE_WALLET_SUCCESS", true)
                                        .navigation();
                            }
                    );
                });
    }

    @Override
    public void onDestroy() {
        // The presenters are detached before the base teardown runs, so they stop holding this
        // view.
        accountPresenter.detachView();
        importPresenter.detachView();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.account_name_ll) {
            showAccountDialog();
        }else if (id == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }
}
