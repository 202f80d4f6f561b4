/*
 * Collects a password for importing an EOS account and starts the import through the injected
 * presenter. Account names, a mnemonic, a language flag and a private key arrive as intent extras,
 * and the names fill a bottom-sheet chooser that writes its pick into mSelectAccountNameTv. Rx
 * streams over the checkbox and both password fields keep the import button enabled only while the
 * inputs pass. A throttled click then sends the chosen name, the trimmed password and the extras
 * to presenter.importAccount. Both presenters are attached in initInjector and detached in
 * onDestroy.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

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
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.BlockChainCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.wallet.app.eos.R;
import com.wallet.app.eos.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ARouter registers the screen under this path, so it is opened by path with the extras that
 * initViews reads.
 */
@Route(path = "/eos/importAccount")
public class EosImportAccountActivity extends BaseEosActivity implements EosImportAccountContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView                     mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                               mToolbar;
    @BindView(R2.id.set_account_password_edit)
    AppCompatEditText                     mSetAccountPasswordEdit;
    @BindView(R2.id.set_account_password_again_edit)
    AppCompatEditText                     mSetAccountPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox                     mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView                     mServiceTv;
    @BindView(R2.id.create_account_btn)
    AppCompatButton                       mImportAccountBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView                     mPasswordSatusTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView                    mPasswordSameIv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView                    mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView                    mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView                    mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView                    mPasswordRequireIv4;
    @BindView(R2.id.createwallet_ll)
    LinearLayout                          mImportWalletLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView                     mTitleNameTv;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView                     mTitlePasswordTv;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView                     mTitlePasswordRepeatTv;
    @BindView(R2.id.select_account_name_tv)
    AppCompatTextView                     mSelectAccountNameTv;
    @BindView(R2.id.account_name_ll)
    LinearLayout                          mAccountNameLl;
    /**
     * Holds the four requirement icons in index order 0 to 3 and is filled in initViews. It is
     * handed as one list to PasswordStrengthUtils together with the strength label and the match
     * icon.
     */
    List<AppCompatImageView>              passwordRequireIvs     = new ArrayList<>();
    @Inject
    EosImportWalletPresenter2<EosImportAccountContract.View2>
                           presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>  walletPresenter;
    /**
     * Holds one BlockChainBean per name from the EOS_ACCOUNT extra, in extra order, and backs the
     * chooser. It stays empty when the extra is missing or empty.
     */
    private List<BlockChainBean>       accountBeans           = new ArrayList<>();
    /**
     * Created on the first chooser opening and reused after that, so later openings only refresh
     * its list and its current selection.
     */
    private NormalBottomDialog         accountDialog;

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
        // The presenter fields are null until inject fills them, so injection must come before the
        // attachView calls.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_eos_account);
        mTitleNameTv.setText(R.string.eos_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_eos_account);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);


        // String extras that are absent come back as null, and ISCN defaults to false. The click
        // lambda below captures mnemonic, isCN and privateKey and passes them unchanged to
        // importAccount.
        ArrayList<String> accounts = getIntent().getStringArrayListExtra("EOS_ACCOUNT");
        String mnemonic = getIntent().getStringExtra("MN");
        boolean isCN = getIntent().getBooleanExtra("ISCN", false);
        String privateKey = getIntent().getStringExtra("EOS_PRIVATEKEY");
        // With a non-empty list the first name is preselected. Otherwise the name text keeps its
        // layout value, and an empty name keeps the button disabled.
        if (accounts != null && !accounts.isEmpty()) {
            mSelectAccountNameTv.setText(accounts.get(0));
            for (String name : accounts) {
                BlockChainBean bean = BlockChainBean.defInit();
                bean.setBlockChainName(name);
                accountBeans.add(bean);
            }
        }

        Observable<Boolean> serviceObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        // RxTextView emits each field's current text on subscribe, so the first check runs at
        // once. The combiner refreshes the strength label, the requirement icons and the match
        // icon, and its return value tells whether the password checks pass.
        Observable<Boolean> passwordObservable = Observable.combineLatest(
                RxTextView.textChanges(mSetAccountPasswordEdit), RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                (oldPassword, newPassword) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs,
                        mPasswordSameIv, oldPassword.toString().trim(), newPassword.toString().trim()));


        // The import button is enabled only when the terms are accepted, an account is selected and the passwords pass the checks
        Observable.combineLatest(serviceObservable, passwordObservable, (agreeProtocol, checkPassword) ->
                (agreeProtocol && !TextUtils.isEmpty(mSelectAccountNameTv.getText().toString().trim()) && checkPassword)
        ).compose(bindLifecycle())
                .subscribe(enable -> RxView.enabled(mImportAccountBtn).call(enable)
                );
        // throttleFirst passes the first click and drops any other click for two seconds, so a
        // double tap starts at most one import in that window.
        RxView.clicks(mImportAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The password is rejected when the displayed strength label equals the
                    // low-strength resource string. This check relies on PasswordStrengthUtils
                    // having written exactly that text.
                    if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                        onError(getString(R.string.password_is_too_weak));
                        return;
                    } else {
                        // Only the first password field is sent, because the repeat field feeds
                        // only the enable check. Success is reported through
                        // ImportAccountSuccessCallback, which is given this activity.
                        presenter.importAccount(mSelectAccountNameTv.getText().toString().trim(),
                                mSetAccountPasswordEdit.getText().toString().trim(), privateKey, mnemonic, isCN,
                                new ImportAccountSuccessCallback(this)
                        );
                    }
                });
    }


    private void showAccountChooser() {
        if (accountDialog == null) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_eos_account));
        }
        // The current name is passed so the dialog can mark it. The callback writes the chosen
        // bean's name back into the text that the import click later reads.
        accountDialog.setBlockChains(accountBeans, mSelectAccountNameTv.getText().toString().trim(), new BlockChainCallback() {
            @Override
            public void showBlockChain(BlockChainBean bean) {
                mSelectAccountNameTv.setText(bean.getBlockChainName());
            }
        });
        accountDialog.show();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Bound to the name row and the terms text. The terms text opens the web view route with the
     * privacy policy address as its URL extra.
     */
    @OnClick({R2.id.account_name_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.account_name_ll) {
            showAccountChooser();
        } else if (id == R.id.service_tv) {// 服务条款
            ARouter
                    .getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }
}
