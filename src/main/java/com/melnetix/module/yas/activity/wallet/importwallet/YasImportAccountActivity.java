/*
 * Runs the last step of importing a YAS account from a private key: it reads candidate account
 * names and the key from intent extras, lets the user pick one name and set a password, and passes
 * name, password and key to the import presenter. The import button's enabled state is recomputed
 * whenever the terms checkbox or either password field emits. It combines those values with
 * whether an account name is selected. The chosen name is kept only as the text of
 * mSelectAccountNameTv, which both the chooser dialog and the submit path read.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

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
import app.callback.BlockChainCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.app.module.yas.R;
import com.app.module.yas.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 导入账号并设置密码
 */


@Route(path = "/yas/importAccount")
public class YasImportAccountActivity extends BaseYasActivity implements ImportAccountContract.View2, AnalyticsContract.AnalyticsView {

    /**
     * Attached in initInjector and detached in onDestroy; on submit it receives the selected name,
     * the trimmed first password and the private key.
     */
    @Inject
    ImportAccountPresenter<ImportAccountContract.View2> accountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView     mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar               mToolbar;
    @BindView(R2.id.select_account_name_tv)
    AppCompatTextView     mSelectAccountNameTv;
    @BindView(R2.id.set_account_password_edit)
    AppCompatEditText     mSetAccountPasswordEdit;
    @BindView(R2.id.set_account_password_again_edit)
    AppCompatEditText     mSetAccountPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox     mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView     mServiceTv;
    @BindView(R2.id.create_account_btn)
    AppCompatButton       mImportAccountBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView     mPasswordSatusTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView    mPasswordSameIv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView    mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView    mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView    mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView    mPasswordRequireIv4;

    private NormalBottomDialog    accountDialog;
    @BindView(R2.id.createwallet_ll)
    LinearLayout                  mImportWalletLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView             mTitleNameTv;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView             mTitlePasswordTv;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView             mTitlePasswordRepeatTv;
    @BindView(R2.id.account_name_ll)
    LinearLayout                  mAccountNameLl;
    /**
     * Filled at positions 0 to 3 from iv1 to iv4 in initViews before the password streams are
     * subscribed, so the list is complete when the strength helper first receives it.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();



    /**
     * Builds the bottom dialog once on first use and reuses it afterwards, refreshing its entries
     * and the current selection on every call; the callback writes the picked name into
     * mSelectAccountNameTv, which the submit path later reads.
     */
    private void showAccountChooser() {

        if (accountDialog == null) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_yas_account));
        }

        accountDialog.setBlockChains(accounts, mSelectAccountNameTv.getText().toString().trim(), new BlockChainCallback() {
            @Override
            public void showBlockChain(BlockChainBean blockChainBean) {
                mSelectAccountNameTv.setText(blockChainBean.getBlockChainName());
            }
        });
        accountDialog.show();
    }

    /**
     * One BlockChainBean per account name from the intent, built in initViews; if the extra was
     * missing or empty, the chooser is given an empty list.
     */
    private List<BlockChainBean> accounts = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection comes first so both presenters exist before attachView, and the base initializer
     * runs only after both are attached.
     */
    @Override
    public void initInjector() {
        getYasActivityComponent().inject(this);
        accountPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.import_yas_account);
        mTitleNameTv.setText(R.string.yas_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_yas_account);


        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);


        // This local list shadows the field of the same name; the loop below writes to the field
        // through this.accounts.
        ArrayList<String> accounts = getIntent().getStringArrayListExtra(YasImportByPrivateKeyActivity.YAS_ACCOUNT);
        final String privateKey = getIntent().getStringExtra(YasImportByPrivateKeyActivity.YAS_PRIVATEKEY);


        // The first name is preselected so the button can enable without opening the chooser; for
        // example, names [a, b] show a and give the chooser two entries.
        if (accounts != null && !accounts.isEmpty()) {
            mSelectAccountNameTv.setText(accounts.get(0));
            for (String name : accounts) {
                BlockChainBean blockChainBean = BlockChainBean.defInit();
                blockChainBean.setBlockChainName(name);
                this.accounts.add(blockChainBean);
            }
        }

        // The inner combineLatest turns both password fields into one Boolean from the strength
        // helper, which also updates the status label and requirement icons. The outer one ANDs
        // that Boolean with the checkbox and a non-empty selected name. RxBinding emits each
        // view's current value on subscribe, so a first result arrives at once.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetAccountPasswordEdit),
                        RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (password, passwordAgain) -> {
                            return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password.toString().trim(), passwordAgain.toString().trim());
                        }
                ),
                (isPrompt, isPass) -> {
                    // The selected name is read when one of the combined sources emits, so its
                    // check runs on checkbox or password changes.
                    return isPrompt &&
                            !TextUtils.isEmpty(mSelectAccountNameTv.getText().toString().trim())
                            && isPass;
                })
                .compose(bindLifecycle())
                .subscribe(mImportAccountBtn -> {
                    // The lambda parameter reuses the button's name but holds the combined
                    // Boolean; this.mImportAccountBtn is the actual view being enabled or
                    // disabled.
                    RxView.enabled(this.mImportAccountBtn).call(mImportAccountBtn);
                });

        // throttleFirst passes the first tap and drops the rest for two seconds: taps at 0 s, 1 s
        // and 2.5 s give two submissions, at 0 s and 2.5 s.
        RxView.clicks(mImportAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Weakness is judged from the text the strength helper last put in the status
                // label, not recomputed here, so that label must reflect the current password.
                if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                    onError(getString(R.string.password_is_too_weak));
                    return;
                }
                // Without a private-key extra the click ends here and nothing is submitted; the
                // repeat password field is not sent and counts only through the enable check.
                if (!TextUtils.isEmpty(privateKey)) {
                    accountPresenter.importWallet(
                            mSelectAccountNameTv.getText().toString().trim(),
                            mSetAccountPasswordEdit.getText().toString().trim(),
                            privateKey,
                            new ImportSuccessListener(YasImportAccountActivity.this));
                }


            }
        });

    }

    /**
     * Detaches both presenters before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        accountPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }


    /**
     * Both rows get debounced click listeners from the binding; the account row opens the chooser
     * and the terms text opens the privacy-policy URL through the web-view route.
     */
    @OnClick({R2.id.account_name_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.account_name_ll) {
            showAccountChooser();
        } else if (id == R.id.service_tv) {
            ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        }
    }
}
