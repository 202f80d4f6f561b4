/*
 * Screen that collects an invite code, an account name and the password twice, then asks the
 * create-account presenter to create the account. Injection and attaching the views happen in
 * initInjector, and the matching detach happens in onDestroy. initViews sets up two reactive
 * streams. The first recomputes whether the create button is enabled after every checkbox or text
 * change, and it refreshes the password-strength views as it goes. A name made only of spaces
 * trims to empty and keeps the button disabled. The second stream turns throttled button taps into
 * a createAccount call that carries a MnBackupCallback built from the entered values.
 */
package com.melnetix.module.eos.activity.wallet.createaccount;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.chain.api.ApiUrls;
import app.eos.api.EosConstants;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import v.wallet.module.eos.R;
import v.wallet.module.eos.R2;

/**
 * Reached through this router path, and EosCreateAccountWayActivity opens it with the TYPE extra
 * set to 2.
 */
@Route(path = "/eos/createAccount")
public class EosCreateAccountActivity extends BaseEosActivity implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R2.id.set_account_name_edit)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(R2.id.set_account_password_edit)
    AppCompatEditText mSetAccountPasswordEdit;
    @BindView(R2.id.set_account_password_again_edit)
    AppCompatEditText mSetAccountPasswordAgainEdit;
    @BindView(R2.id.create_account_btn)
    AppCompatButton mCreateAccountBtn;
    @BindView(R2.id.get_invite_code_tv)
    AppCompatTextView mGetInviteCodeTv;
    @BindView(R2.id.set_account_code_edit)
    AppCompatEditText mSetAccountCodeEdit;
    @BindView(R2.id.create_keys_tv)
    AppCompatTextView mCreateKeysTv;
    @BindView(R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;

    @Inject
    EosCreateAccountPresenter<CreateAccountContract.View2> accountPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;

    /**
     * The four requirement indicators in order, from index 0 (mPasswordRequireIv1) to index 3
     * (mPasswordRequireIv4), filled in initViews and handed to the strength check.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();
    /**
     * Read from the TYPE extra in initViews, and 0 when the extra is absent.
     */
    int createType = 0;

    public static final String EOS_PASSWORD = "EOS_PASSWORD";
    public static final String EOS_ACCOUNTNAME = "EOS_ACCOUNTNAME";
    public static final String EOS_INVITE_CODE = "EOS_INVITE_CODE";

    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createaccount;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first, because both presenter fields are null until it runs and
        // attachView would then fail.
        getEosActivityComponent().inject(this);
        accountPresenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // Each add with an index appends, because the index given always equals the list's current
        // size: 0, then 1, 2 and 3.
        createType = getIntent().getIntExtra("TYPE", 0);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);
        mToolbarTitleTv.setText(R.string.create_eos_account);
        mCreateKeysTv.setVisibility(View.GONE);

        // The create button is enabled only when the terms are accepted, the invite code and
        // account name are filled in and both password inputs pass the strength check.
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetAccountCodeEdit),
                RxTextView.textChanges(mSetAccountNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                (o1, o2) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, o1.toString().trim(), o2.toString().trim())), (isChecked, inviteCode, accountName, passwordCorrect) ->
                isChecked && !TextUtils.isEmpty(inviteCode.toString().trim()) && !TextUtils.isEmpty(accountName.toString().trim()) && passwordCorrect)
                .compose(bindLifecycle())
                .subscribe(rightInfo -> RxView.enabled(mCreateAccountBtn).call(rightInfo));

        // throttleFirst lets the first tap in each 2-second window through and drops the rest, so
        // taps at 0 s, 1 s and 2.5 s cause calls at 0 s and 2.5 s.
        RxView.clicks(mCreateAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Values are read again and trimmed at tap time. The second password is not
                    // passed on here; it only feeds the enable check.
                    String inviteCode = mSetAccountCodeEdit.getText().toString().trim();
                    String accountName = mSetAccountNameEdit.getText().toString().trim();
                    String password = mSetAccountPasswordEdit.getText().toString().trim();
                    // The status sent is whatever text the strength check last wrote into
                    // mPasswordSatusTv.
                    String passwordLastStatus = mPasswordSatusTv.getText().toString().trim();
                    accountPresenter.createAccount(accountName,
                            password,
                            passwordLastStatus,
                            new MnBackupCallback(EosCreateAccountActivity.this,
                                    accountName,
                                    password,
                                    inviteCode));
                });
    }

    @Override
    public void onDestroy() {
        // Both detach calls mirror the attach calls in initInjector and run before the base
        // class's onDestroy.
        accountPresenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.service_tv, R2.id.get_invite_code_tv})
    public void onViewClicked(View view) {
        // One handler serves both links, and any other id falls through with no action.
        int id = view.getId();
        if (id == R.id.service_tv) {
            // Opens the in-app web view route with the privacy policy address passed as its URL
            // extra.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        } else if (id == R.id.get_invite_code_tv) {
            // A failure to parse the address or to start a viewer, such as no app able to handle
            // the intent, is printed and swallowed, so the screen stays open.
            try {
                Uri uri = Uri.parse(EosConstants.getInviteCodeUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK makes the external viewer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
