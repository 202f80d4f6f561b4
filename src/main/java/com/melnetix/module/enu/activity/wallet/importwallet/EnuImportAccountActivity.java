/*
 * Lets the user pick one of the account names handed over by the private-key screen, set and
 * repeat a password, accept the service terms and import the account. initViews reads the account
 * names and private key from the intent once and fills the shared accounts list that the chooser
 * dialog shows. Reactive streams over the checkbox and both password fields keep the import button
 * enabled only while the terms are checked, an account name is displayed and the strength helper
 * accepts both passwords. A click hands the name, password and key to the import presenter with an
 * ImportAccountCallback.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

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
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.enu.R;
import com.melnetix.module.enu.R2;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.BlockChainCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/enu/importAccount")
public class EnuImportAccountActivity extends BaseEnuActivity implements ImportAccountContract.ImportAccountView, AnalyticsContract.AnalyticsView {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.set_account_password_edit)
    AppCompatEditText mSetAccountPasswordEdit;
    @BindView(R2.id.set_account_password_again_edit)
    AppCompatEditText mSetAccountPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.create_account_btn)
    AppCompatButton mImportAccountBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R2.id.createwallet_ll)
    LinearLayout mImportWalletLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView mTitleNameTv;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView mTitlePasswordTv;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView mTitlePasswordRepeatTv;
    @BindView(R2.id.select_account_name_tv)
    AppCompatTextView mSelectAccountNameTv;
    @BindView(R2.id.account_name_ll)
    LinearLayout mAccountNameLl;

    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Strength requirement icons in the order the strength helper fills them; it stays empty until
     * initViews adds the four icons.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Inject
    ImportAccountPresenter<ImportAccountContract.ImportAccountView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;
    private NormalBottomDialog accountDialog;

    /**
     * One BlockChainBean per account name from the intent, built in initViews and offered by the
     * chooser dialog; it stays empty when the intent carries no names.
     */
    private List<BlockChainBean> accounts = new ArrayList<>();

    /**
     * Creates the dialog and its header only on the first call, but passes the list and the
     * currently shown name on every call so the dialog can mark the current choice. Picking an
     * entry only replaces the displayed name.
     */
    private void showAccountChooser() {
        if (accountDialog == null) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_enu_account));
        }
        accountDialog.setBlockChains(accounts, mSelectAccountNameTv.getText().toString().trim(), new BlockChainCallback() {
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
        // Injection must come before attachView, because both presenters are null until the
        // component fills them.
        getEnuActivityComponent().injectImportAccount(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.import_enu_account);
        mTitleNameTv.setText(R.string.enu_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_enu_account);

        //密码强度顺序判断
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        ArrayList<String> enuAccounts = getIntent().getStringArrayListExtra(EnuImportByPrivateKeyActivity.ENU_ACCOUNT);
        String enuPrivateKey = getIntent().getStringExtra(EnuImportByPrivateKeyActivity.ENU_PRIVATEKEY);

        // The first name is preselected, so with two names the label shows the first and the
        // chooser offers both. With no names the label keeps its layout text and the list stays
        // empty.
        if (enuAccounts != null && !enuAccounts.isEmpty()) {
            mSelectAccountNameTv.setText(enuAccounts.get(0));
            for (String enuAccount : enuAccounts) {
                // Each entry starts from the default chain values, and only its name is replaced.
                BlockChainBean defaultChain = BlockChainBean.defInit();
                defaultChain.setBlockChainName(enuAccount);
                accounts.add(defaultChain);
            }
        }

        Observable<Boolean> serviceObservable = RxCompoundButton.checkedChanges(mServiceCheckbox);
        // Emits once both fields have emitted, then again on every edit of either field. The
        // helper updates the status text, requirement icons and match icon as a side effect, and
        // returns whether the pair is acceptable.
        Observable<Boolean> passwordObservable =
                Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit), RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (sequence, sequence2) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv,
                                sequence.toString().trim(), sequence2.toString().trim()));
        // The account name is read from the label only when one of the two streams emits; it is
        // not watched on its own. The result sets the button's enabled state, and bindLifecycle
        // ends the subscription with the screen.
        Observable.combineLatest(serviceObservable, passwordObservable,
                (aBoolean, aBoolean2) -> aBoolean && (!TextUtils.isEmpty(mSelectAccountNameTv.getText().toString().trim()) && aBoolean2))
                .compose(bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mImportAccountBtn).call(aBoolean));

        //导入账户按钮
        RxView.clicks(mImportAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Strength is judged by comparing the status text the helper wrote with the
            // low-strength string. A weak password shows an error instead of importing.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
            } else {
                // Without a private key in the intent, the click does nothing.
                if (!TextUtils.isEmpty(enuPrivateKey)) {
                    presenter.importAccount(mSelectAccountNameTv.getText().toString().trim(), mSetAccountPasswordEdit.getText().toString().trim(), enuPrivateKey, new ImportAccountCallback(this));
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Both presenters are detached here, matching the attach in initInjector.
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.account_name_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        // Ids are compared with if rather than switch because R ids in a library module are not
        // compile-time constants; R2 supplies the constants the annotations need.
        int i = view.getId();
        if (i == R.id.account_name_ll) {
            showAccountChooser();
        } else if (i == R.id.service_tv) {
            // Opens the privacy policy address under the URL key in the shared web view route.
            ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        }
    }
}
