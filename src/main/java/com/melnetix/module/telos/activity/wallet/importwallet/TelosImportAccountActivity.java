/*
 * Collects a password for a Telos account and hands the chosen account name, that password and a
 * private key to the presenter for import. The account names (a string list) and the key arrive as
 * intent extras under the keys defined in TelosImportByPrivateKeyActivity. The first name is
 * preselected, and every name becomes a bean for the chooser dialog. Rx streams over the checkbox
 * and the two password fields switch the import button on and off. A throttled click stream checks
 * the strength label again and then calls importAccount. Both presenters are attached in
 * initInjector and detached in onDestroy.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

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
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.callback.BlockChainCallback;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.wallet.app.telos.R;
import com.wallet.app.telos.R2;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * ARouter opens this screen by this path, so callers need no class reference; it expects the
 * TELOS_ACCOUNT list and the TELOS_PRIVATEKEY string among the intent extras.
 */
@Route(path = "/telos/importAccount")
public class TelosImportAccountActivity extends BaseTelosActivity
        implements ImportAccountContract.View2, AnalyticsContract.AnalyticsView {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView      mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar                mToolbar;
    @BindView(R2.id.set_account_password_edit)
    AppCompatEditText      mSetAccountPasswordEdit;
    @BindView(R2.id.set_account_password_again_edit)
    AppCompatEditText      mSetAccountPasswordAgainEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox      mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView      mServiceTv;
    @BindView(R2.id.create_account_btn)
    AppCompatButton        mImportAccountBtn;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView      mPasswordSatusTv;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView     mPasswordSameIv;
    @BindView(R2.id.createwallet_ll)
    LinearLayout           mImportWalletLl;
    @BindView(R2.id.title_name_tv)
    AppCompatTextView      mTitleNameTv;
    @BindView(R2.id.title_password_tv)
    AppCompatTextView      mTitlePasswordTv;
    @BindView(R2.id.title_password_repeat_tv)
    AppCompatTextView      mTitlePasswordRepeatTv;
    @BindView(R2.id.select_account_name_tv)
    AppCompatTextView      mSelectAccountNameTv;
    @BindView(R2.id.account_name_ll)
    LinearLayout           mAccountNameLl;

    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Filled by the Telos activity component in initInjector; it holds this view from attachView
     * until detachView in onDestroy.
     */
    @Inject
    ImportAccountPresenter<ImportAccountContract.View2> presenter;
    /**
     * Created on the first chooser open and then reused, so its header text is set only once.
     */
    private NormalBottomDialog                          accountDialog;
    /**
     * Holds one bean per account name from the intent; it stays empty when the extra is null or
     * empty, and then no name is preselected.
     */
    private List<BlockChainBean>                        accounts  = new ArrayList<>();
    /**
     * The four requirement icons in layout order, index 0 to 3, handed to the strength utility on
     * every password change.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_importaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Injection must come before attachView, because both presenter fields are null until the
     * component fills them; the base implementation runs last.
     */
    @Override
    public void initInjector() {
        getTelosActivityComponent().injectImportAccount(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_telos_account);
        mTitleNameTv.setText(R.string.telos_account);
        mTitlePasswordTv.setText(R.string.password);
        mTitlePasswordRepeatTv.setText(R.string.repeat_password);
        mImportAccountBtn.setText(R.string.import_telos_account);

        // Explicit indices 0 to 3 keep icon 1 to icon 4 in order; on the empty list each add lands
        // at the end, so this equals plain appends.
        passwordRequireIvs.add(0,mPasswordRequireIv1);
        passwordRequireIvs.add(1,mPasswordRequireIv2);
        passwordRequireIvs.add(2,mPasswordRequireIv3);
        passwordRequireIvs.add(3,mPasswordRequireIv4);

        // Both extras may be missing; a null key later makes the import click do nothing.
        List<String> accountNames = getIntent().getStringArrayListExtra(TelosImportByPrivateKeyActivity.TELOS_ACCOUNT);
        String privatekey = getIntent().getStringExtra(TelosImportByPrivateKeyActivity.TELOS_PRIVATEKEY);
        if (accountNames != null && !accountNames.isEmpty()) {
            // The first name is shown as the current choice, so the button can be enabled without
            // opening the chooser.
            mSelectAccountNameTv.setText(accountNames.get(0));
            for (String name : accountNames) {
                BlockChainBean bean = BlockChainBean.defInit();
                bean.setBlockChainName(name);
                accounts.add(bean);
            }
        }
        // The import button is enabled only when the terms are accepted, an account is chosen
        // and both passwords pass the strength and match checks
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetAccountPasswordEdit),
                        RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (password, verifyPass) -> {
                            // Both entries are trimmed before the check, so leading or trailing
                            // spaces never count; the boolean returned is the password half of the
                            // outer combiner.
                            return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,
                                    passwordRequireIvs,
                                    mPasswordSameIv,
                                    password.toString().trim(),
                                    verifyPass.toString().trim());
                        }),
                (isChecked, isPassword) -> {
                    // The account name is read each time this runs, not observed as a stream, so
                    // picking another account does not itself re-check the button; only the next
                    // checkbox or password change does. Since textChanges and checkedChanges emit
                    // their current values on subscribe, this first runs as soon as the chain is
                    // built.
                    return isChecked && !TextUtils.isEmpty(mSelectAccountNameTv.getText()
                                                                               .toString()
                                                                               .trim()) && isPassword;
                }
                  ).compose(bindLifecycle()).subscribe(aBoolean -> RxView.enabled(mImportAccountBtn).call(aBoolean));

        // throttleFirst keeps the first tap and drops further taps for two seconds, so a double
        // tap cannot start two imports.
        RxView.clicks(mImportAccountBtn)
              .throttleFirst(2, TimeUnit.SECONDS)
              .compose(bindLifecycle())
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe(ignored -> {
                  // The strength verdict is read back from the status label's text, so this works
                  // only while the utility writes exactly the password_strength_low string there;
                  // for example, a label showing that string produces the too-weak error and no
                  // import.
                  if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                      onError(getString(R.string.password_is_too_weak));
                      return;
                  }
                  // Without a key from the intent the click is ignored silently.
                  if (!TextUtils.isEmpty(privatekey)) {
                      // Only the first password field is sent; the repeat field takes part only
                      // through the button-enabling check.
                      presenter.importAccount(mSelectAccountNameTv.getText().toString().trim(),
                              mSetAccountPasswordEdit.getText().toString().trim(), privatekey,
                              new ImportAccountCallback(this));
                  }
              });
    }

    /**
     * The presenters are detached before the base teardown runs, so they no longer hold this view.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The binding class attaches debounced click listeners to these two views and forwards clicks
     * here.
     */
    @OnClick({R2.id.account_name_ll, R2.id.service_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.account_name_ll) {
            // showAccountChooser opens the account chooser dialog.
            showAccountChooser();

        } else if (id == R.id.service_tv) {
            // Opens the web view route with the privacy policy address under the "URL" key.
            ARouter.getInstance()
                   .build("/main/webviewClient")
                   .withString("URL", ApiUrls.privacyPolicyUrl())
                   .navigation();
        }
    }

    /**
     * Each call passes the full account list and the currently shown name to the dialog, so it can
     * mark the current choice; the callback writes the picked name back to the label.
     */
    private void showAccountChooser() {
        if (accountDialog == null) {
            accountDialog = new NormalBottomDialog(this);
            accountDialog.setHeaderText(getString(R.string.choose_telos_account));
        }
        accountDialog.setBlockChains(accounts,
                mSelectAccountNameTv.getText().toString().trim(),
                new BlockChainCallback() {
                    @Override
                    public void showBlockChain(BlockChainBean bean) {
                        mSelectAccountNameTv.setText(bean.getBlockChainName());
                    }
                });
        accountDialog.show();
    }
}
