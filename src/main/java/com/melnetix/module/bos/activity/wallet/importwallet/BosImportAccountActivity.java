/*
 * Lets the user pick one of the account names passed in the launching intent, set and repeat a
 * password, accept the terms, and then submit the name, password and private key to the injected
 * import presenter. The intent extras are keyed by constants on BosImportByPrivateKeyActivity, and
 * they fill both the name text view and the list in the bottom picker dialog. Reactive streams
 * combine the terms checkbox, both password fields and the chosen name into the import button's
 * enabled state, and they throttle its clicks. Both presenters are attached in initInjector and
 * detached in onDestroy.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.dialog.NormalBottomDialog;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.callback.BlockChainCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import res.R;
import res.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

@Route(path = "/bos/importAccount")
public class BosImportAccountActivity extends BaseBosActivity
        implements ImportAccountContract.View2, AnalyticsContract.AnalyticsView {
    @Inject
    ImportAccountPresenter<ImportAccountContract.View2> accountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> importPresenter;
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
     * Created on the first call to showAccountDialog and reused after that, so the header text is
     * set only once.
     */
    private NormalBottomDialog        accountDialog;
    /**
     * Holds the four requirement icons in order, from icon 1 at index 0 to icon 4 at index 3.
     * PasswordStrengthUtils gets this list on each password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * Holds one bean per account name from the intent. It stays empty when the intent carries no
     * names, and then the picker dialog has nothing to list.
     */
    private List<BlockChainBean>      accountBeans    = new ArrayList<>();

    private void showAccountDialog() {
        if (null == accountDialog) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_eos_account));
        }

        // The current text is passed as the selected entry. Choosing an entry writes its name back
        // into the text view, and that text is the account name sent on import.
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
        // Injection must run before attachView, because the presenter fields stay null until the
        // component fills them.
        getBosActivityComponent().inject(this);
        accountPresenter.attachView(this);
        importPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_bos_account);
        mTitleNameTv.setText(R.string.bos_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_bos_account);

        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // A null or empty account list leaves the name text view and the picker list unchanged.
        ArrayList<String> accounts = getIntent().getStringArrayListExtra(BosImportByPrivateKeyActivity.BOS_ACCOUNT);
        String privatekey = getIntent().getStringExtra(BosImportByPrivateKeyActivity.BOS_PRIVATEKEY);
        if (accounts != null && !accounts.isEmpty()) {
            // The first account in the list is preselected.
            mSelectAccountNameTv.setText(accounts.get(0));
            for (String account : accounts) {
                BlockChainBean bean = BlockChainBean.defInit();
                bean.setBlockChainName(account);
                accountBeans.add(bean);
            }
        }

        rx.Observable<Boolean> termChangeObserver = RxCompoundButton.checkedChanges(mServiceCheckbox);
        // Each time either password field changes, the helper updates the strength label, the
        // requirement icons and the match icon. Its boolean result feeds the button state. Both
        // fields are trimmed first, so surrounding spaces are ignored.
        rx.Observable<Boolean> inputChangeObserver = rx.Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                (charSequence, charSequence2) -> PasswordStrengthUtils
                        .updatePasswordStrengthViews(mPasswordSatusTv,
                                passwordRequireIvs,
                                mPasswordSameIv,
                                charSequence.toString().trim(),
                                charSequence2.toString().trim()));

        // The button is enabled only when the terms box is checked, a non-blank account name is
        // shown and the password check returned true. For example, box checked plus name "abc"
        // plus a failed password check gives a disabled button. The name is read each time either
        // stream emits; it is not a stream of its own.
        rx.Observable.combineLatest(termChangeObserver, inputChangeObserver, (observable1, observable2) ->
                observable1 && !TextUtils.isEmpty(mSelectAccountNameTv.getText().toString().trim()) && observable2)
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mImportAccountBtn).call(aBoolean));


        // throttleFirst drops any further taps within 2 seconds of one that passes, so a burst of
        // taps starts at most one import.
        RxView.clicks(mImportAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.<Object>bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A weak password is refused by comparing the status label's text with the
                    // low-strength string. This check depends on the strength helper writing
                    // exactly that resource text.
                    if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())){
                        onError(getString(R.string.password_is_too_weak));
                        return;
                    }

                    // The import runs only when the intent carried a non-empty private key;
                    // otherwise the tap does nothing. The password sent is the trimmed text of the
                    // first field.
                    if (!TextUtils.isEmpty(privatekey))
                    accountPresenter.importAccount(
                            mSelectAccountNameTv.getText().toString().trim(),
                            mSetAccountPasswordEdit.getText().toString().trim(),
                            privatekey,
                            new ImportWalletSuccessCallback(this)
                    );
                });
    }

    @Override
    public void onDestroy() {
        // Detaching first makes the presenters drop this view before the base class tears down.
        accountPresenter.detachView();
        importPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.account_name_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Two bound views lead here. The account row opens the picker, and the terms text opens
        // the privacy policy through the web view route under the key "URL".
        if (id == R.id.account_name_ll) {
            showAccountDialog();
        }else if (id == R.id.service_tv) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        }
    }
}
