/*
 * Android screen for creating a Telos account from an invite code, an account name and a password.
 * After Dagger injects two presenters and this view is attached to both, initViews wires two
 * reactive streams. The first combines the terms checkbox, the invite code, the name and the two
 * password fields to enable or disable the create button. The second turns throttled button taps
 * into a validateAndConfirm call with a CreateAccountListener. The presenter is also asked for an
 * invite code, which pre-fills the code field when it is non-empty; both presenters are detached
 * in onDestroy.
 */
package com.melnetix.module.telos.activity.wallet.createaccount;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import com.app.module.telos.R;
import com.app.module.telos.R2;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter resolves navigation to this path string, so renaming it breaks any caller that builds
 * the same string.
 */
@Route(path = "/telos/createWallet")
public class TelosCreateAccountActivity extends BaseTelosActivity implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {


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

    /**
     * Filled in initViews; the list order is the order in which the icons are passed to the
     * password strength utility.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<AppCompatImageView>();

    @Inject
    TelosCreateAccountPresenter<CreateAccountContract.View2> createAccountPresenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> keysPresenter;

    public static final String TELOS_PRIVATEKEY = "TELOS_PRIVATEKEY";
    public static final String TELOS_PASSWORD = "TELOS_PASSWORD";
    public static final String TELOS_ACCOUNTNAME = "TELOS_ACCOUNTNAME";
    public static final String TELOS_ERROR = "TELOS_ERROR";


    @Override
    public int getLayoutId() {
        return R.layout.eos_activity_createaccount;
    }

    @Override
    public void initInjector() {
        // Injection must run before attachView, because both presenter fields are null until the
        // component fills them.
        getTelosActivityComponent().injectCreateAccount(this);
        createAccountPresenter.attachView(this);
        keysPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.create_telos_account);

        mCreateKeysTv.setText(R.string.telos_account_create_by_friends_title);

        mSetAccountCodeEdit.setHint(R.string.telos_account_code_input_placeholder);

        mCreateAccountBtn.setText(R.string.create_telos_account);

        // Explicit indexes 0 to 3 keep the four requirement icons in layout order. This runs
        // before the streams below subscribe, so the list is full when the first password check
        // uses it.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // Enable the create button only when the terms are accepted, the fields are filled and the passwords pass the checks
        Observable
                .combineLatest(
                        RxCompoundButton.checkedChanges(mServiceCheckbox),
                        RxTextView.textChanges(mSetAccountCodeEdit),
                        RxTextView.textChanges(mSetAccountNameEdit),
                        Observable
                                .combineLatest(
                                        RxTextView.textChanges(mSetAccountPasswordEdit),
                                        RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                                        (CharSequence password, CharSequence passwordAgain) -> {
                                            // Runs on every edit to either password field. The
                                            // utility updates the strength label and icons as a
                                            // side effect and returns whether the passwords pass,
                                            // which feeds the outer combination.
                                            return PasswordStrengthUtils
                                                    .updatePasswordStrengthViews(
                                                            mPasswordSatusTv,
                                                            passwordRequireIvs,
                                                            mPasswordSameIv,
                                                            password.toString().trim(),
                                                            passwordAgain.toString().trim());
                                        }),
                        (checked, inviteCode, name, passwordChecked) -> {
                            // The name and the invite code must both be non-blank after
                            // trimming.
                            return checked
                                    && !TextUtils.isEmpty(inviteCode.toString().trim())
                                    && !TextUtils.isEmpty(name.toString().trim())
                                    && passwordChecked;
                        }
                )
                .compose(bindLifecycle())
                .subscribe(enabled -> {
                    // combineLatest waits until every source has emitted once. RxBinding's
                    // checkedChanges and textChanges emit their current state on subscription, so
                    // the button state is set as soon as the screen is built and stays disabled
                    // while any field is blank.
                    RxView.enabled(mCreateAccountBtn)
                            .call(enabled);
                });

        // throttleFirst passes the first tap and ignores further taps for two seconds, so a double
        // tap starts one confirmation; bindLifecycle ends the stream together with the screen.
        RxView.clicks(mCreateAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {

                    // Values are trimmed the same way as in the enable check, so leading or
                    // trailing spaces never reach the presenter.
                    String accountCode = mSetAccountCodeEdit.getText().toString().trim();
                    String accountName = mSetAccountNameEdit.getText().toString().trim();
                    String password = mSetAccountPasswordEdit.getText().toString().trim();
                    String passwordAgain = mPasswordSatusTv.getText().toString().trim();
                    createAccountPresenter.validateAndConfirm(accountCode, accountName, accountName, passwordAgain,
                            new CreateAccountListener(this, accountName, password));
                });

        // The code field is overwritten only when the returned code is non-empty, so an empty
        // reply keeps whatever the user typed.
        createAccountPresenter.requestInviteCode(inviteCode -> {
            if (!TextUtils.isEmpty(inviteCode)) {
                mSetAccountCodeEdit.setText(inviteCode);
            }
        });

    }


    @Override
    public void onDestroy() {
        createAccountPresenter.detachView();
        keysPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.service_tv, R2.id.get_invite_code_tv, R2.id.create_keys_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.service_tv) {
            // The terms link opens the in-app web view route and passes the privacy policy address
            // under the URL key.
            ARouter.getInstance().build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        } else if (view.getId() == R.id.get_invite_code_tv) {
            // startActivity throws when no app can handle the link; the exception is printed and
            // the tap has no other effect. FLAG_ACTIVITY_NEW_TASK starts the viewer in its own
            // task.
            try {
                String urlInviteCode = "http://blog.sample.example/?p=1317";
                Uri uri = Uri.parse(urlInviteCode);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.create_keys_tv) {
            // Opens the key-pair screen so the user can generate keys before coming back here.
            ARouter.getInstance().build("/telos/createKeys")
                    .navigation();
        }
    }
}
