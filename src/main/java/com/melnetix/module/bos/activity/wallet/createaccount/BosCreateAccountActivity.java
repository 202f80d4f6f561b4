/*
 * Screen, reached at route "/bos/createWallet", that collects an invite code, account name and
 * password to create a BOS account. Reactive streams over the checkbox and text fields keep the
 * create button enabled only while the combined input is valid. A throttled tap reads the fields
 * and hands them to the create-account presenter's checkInput, with a CreateAccountCallback
 * carrying the name and password. Both presenters are attached during injection and detached on
 * destroy. A presenter request pre-fills the invite code when it returns one.
 */
package com.melnetix.module.bos.activity.wallet.createaccount;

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
import com.melnetix.module.bos.activity.base.BaseBosActivity;
import com.melnetix.module.common.utils.PasswordStrengthUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import rx.android.schedulers.AndroidSchedulers;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.callback.account.AddressCallback;
import app.chain.api.ApiUrls;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chain.core.bos.R;
import com.chain.core.bos.R2;

@Route(path = "/bos/createWallet")
public class BosCreateAccountActivity extends BaseBosActivity implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {

    public static final String BOS_ACCOUNTNAME = "BOS_ACCOUNTNAME";
    public static final String BOS_PASSWORD = "BOS_PASSWORD";
    public static final String BOS_PRIVATEKEY = "BOS_PRIVATEKEY";
    public static final String BOS_ERROR = "BOS_ERROR";

    @Inject
    CreateAccountPresenter<CreateAccountContract.View2> createAccountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> accountPresenter;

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
    @BindView(R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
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


    /**
     * The order is significant: the password-strength helper gets the four requirement icons at
     * indices 0 to 3.
     */
    List<AppCompatImageView> passwordRequireIcons = new ArrayList<>();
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
        // Injection must come before attachView, or the presenter fields would still be null. Both
        // presenters are attached before the base class finishes its own injection.
        getBosActivityComponent().inject(this);
        createAccountPresenter.attachView(this);
        accountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_bos_account);
        mCreateKeysTv.setText(R.string.bos_account_create_by_friends_title);
        mSetAccountCodeEdit.setHint(R.string.bos_account_code_input_placeholder);
        mCreateAccountBtn.setText(R.string.create_bos_account);

        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);
        // combineLatest emits nothing until every source has emitted once; RxBinding emits each
        // view's current value on subscribe, so the button state is set straight away. The button
        // is enabled only when the terms box is checked, the code is non-empty, the name is
        // non-blank after trimming, and the password helper returns true.
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetAccountCodeEdit),
                RxTextView.textChanges(mSetAccountNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                        RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (newPassword, newPasswordAgain) -> {
                            // Both passwords are trimmed before comparison, so trailing spaces
                            // never count as a mismatch or as extra length.
                            return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIcons, mPasswordSameIv, newPassword.toString().trim(), newPasswordAgain.toString().trim());
                        }), (aBoolean, accountCode, accountName,
                             aBoolean2) -> {
                    return aBoolean
                            && !TextUtils.isEmpty(accountCode)
                            && !TextUtils.isEmpty(accountName.toString().trim())
                            && aBoolean2;
                })
                .compose(bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mCreateAccountBtn).call(aBoolean));

        // throttleFirst passes the first tap and drops any further taps within the next 2 seconds,
        // which avoids duplicate create requests.
        RxView.clicks(mCreateAccountBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String accountCode = mSetAccountCodeEdit.getText().toString().trim();
                    String accountName = mSetAccountNameEdit.getText().toString().trim();
                    // Only the first password field is read here. The repeat field matters only
                    // through the enabling check above.
                    String passwordOne = mSetAccountPasswordEdit.getText().toString().trim();
                    // The text of the strength label is passed as the password status, so
                    // checkInput sees whatever the strength helper last wrote there.
                    String passwordStatues = mPasswordSatusTv.getText().toString().trim();

                    createAccountPresenter.checkInput(
                            accountCode,
                            accountName,
                            accountName,
                            passwordStatues, new CreateAccountCallback(BosCreateAccountActivity.this, accountName, passwordOne));
                });

        createAccountPresenter.requestInviteCode(new AddressCallback() {
            @Override
            public void showAddress(String address) {
                // An empty result is ignored, so a code the user already typed is not wiped.
                if (!TextUtils.isEmpty(address)) {
                    mSetAccountCodeEdit.setText(address);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops later presenter callbacks from reaching a
        // destroyed view.
        createAccountPresenter.detachView();
        accountPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.service_tv, R2.id.get_invite_code_tv, R2.id.create_keys_tv})
    public void onViewClicked(View view) {
        // The click binding uses R2 ids, but runtime comparisons must use R ids, which hold the
        // real values.
        int id = view.getId();
        if (id == R.id.service_tv) {
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        } else if (id == R.id.get_invite_code_tv) {
            String url = "http://blog.vendor.example/?p=1287";

            // ACTION_VIEW with NEW_TASK hands the page to an external app. If no app can open it,
            // the exception is caught and logged, and the screen stays as it is.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.create_keys_tv) {
            // Opens the key-pair screen at "/bos/createKeys".
            ARouter.getInstance().build("/bos/createKeys").navigation();
        }
    }
}
