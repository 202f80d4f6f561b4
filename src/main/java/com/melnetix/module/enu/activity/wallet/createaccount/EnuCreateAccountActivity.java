/*
 * Screen for creating an ENU account from an invite code, an account name and a password.
 * initViews wires RxJava streams. One stream combines the terms checkbox, the code, the name and
 * both password fields, and enables the create button only when all are filled and the password
 * checks pass. Another stream takes throttled button taps and passes the inputs to
 * CreateAccountPresenter along with a CreateAccountCallback. Both presenters are attached in
 * initInjector and detached in onDestroy, and three text links open the privacy policy, an
 * external page or the key-generation screen.
 */
package com.melnetix.module.enu.activity.wallet.createaccount;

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
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import app.callback.account.AddressCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import v.app.modules.enu.R;

/**
 * Registered with ARouter under this path, so other modules open the screen by path rather than by
 * class.
 */
@Route(path = "/enu/createWallet")
public class EnuCreateAccountActivity extends BaseEnuActivity implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {


    public static final String ENU_ACCOUNTNAME = "ENU_ACCOUNTNAME";
    public static final String ENU_PASSWORD = "ENU_PASSWORD";
    public static final String ENU_PRIVATEKEY = "ENU_PRIVATEKEY";
    public static final String ENU_ERROR = "ENU_ERROR";

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(R.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(R.id.set_account_name_edit)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(R.id.set_account_password_edit)
    AppCompatEditText mSetAccountPasswordEdit;
    @BindView(R.id.set_account_password_again_edit)
    AppCompatEditText mSetAccountPasswordAgainEdit;
    @BindView(R.id.create_account_btn)
    AppCompatButton mCreateAccountBtn;

    @BindView(R.id.get_invite_code_tv)
    AppCompatTextView mGetInviteCodeTv;
    @BindView(R.id.set_account_code_edit)
    AppCompatEditText mSetAccountCodeEdit;
    @BindView(R.id.create_keys_tv)
    AppCompatTextView mCreateKeysTv;

    @BindView(R.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(R.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(R.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(R.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    @Inject
    CreateAccountPresenter<CreateAccountContract.View2> createAccountPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> keysPresenter;

    /**
     * The four password requirement icons, in order; initViews fills the list and
     * PasswordStrengthUtils updates them.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();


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
        // Injection must come before attachView, because both presenter fields stay null until
        // injectCreateAccount fills them; the base initInjector runs last.
        getEnuActivityComponent().injectCreateAccount(this);
        createAccountPresenter.attachView(this);
        keysPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_enu_account);
        mCreateKeysTv.setText(R.string.enu_account_create_by_friends_title);
        mSetAccountCodeEdit.setHint(R.string.enu_account_code_input_placeholder);
        mCreateAccountBtn.setText(R.string.create_enu_account);

        // Explicit indices keep icon 1 to 4 at positions 0 to 3, which is the order
        // PasswordStrengthUtils receives them in.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits only after every source has emitted once; RxBinding's text and
        // checked streams emit their current value on subscribe, so the button state is set right
        // away. The inner combine runs updatePasswordStrengthViews on every password edit; it
        // refreshes the strength label, the requirement icons and the match icon, and returns
        // whether the password passes. Example: box checked, code "abc", name "bob" and a passing
        // password enable the button, and unchecking the box disables it. The code is tested
        // untrimmed, so spaces alone count as filled, while the name is trimmed first.
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges(mSetAccountCodeEdit),
                RxTextView.textChanges(mSetAccountNameEdit), Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit), RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (password, passwordAgain) -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv,
                                password.toString().trim(), passwordAgain.toString().trim())),
                (service, accountcode, accountname, passworddifficulty) -> service && !TextUtils.isEmpty(accountcode) && !TextUtils.isEmpty(accountname.toString().trim()) && passworddifficulty)
                .compose(this.bindLifecycle())
                .subscribe(aBoolean -> RxView.enabled(mCreateAccountBtn).call(aBoolean));

        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap cannot start two creations.
        RxView.clicks(mCreateAccountBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // This check compares the visible strength label with the low-strength string,
                    // so it relies on updatePasswordStrengthViews writing exactly that text.
                    if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                        onError(getString(R.string.password_is_too_weak));
                        return;
                    }
                    String accountcode = mSetAccountCodeEdit.getText().toString().trim();
                    String accountname = mSetAccountNameEdit.getText().toString().trim();
                    String password = mSetAccountPasswordEdit.getText().toString().trim();
                    // The strength label text itself is sent to the presenter.
                    String ps = mPasswordSatusTv.getText().toString().trim();

                    // The account name fills both the second and third arguments; the password
                    // goes only into the callback, together with the activity and the name.
                    createAccountPresenter.checkAndCreate(accountcode, accountname, accountname, ps, new CreateAccountCallback(EnuCreateAccountActivity.this, accountname, password));
                });

        // Prefills the invite code when the presenter supplies a non-empty one; an empty result
        // leaves the field as it is.
        createAccountPresenter.fetchInviteCode(new AddressCallback() {
            @Override
            public void showAddress(String address) {
                if (!TextUtils.isEmpty(address)) {
                    mSetAccountCodeEdit.setText(address);
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // Detaches both presenters attached in initInjector before the base class tears down.
        createAccountPresenter.detachView();
        keysPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.service_tv, R.id.get_invite_code_tv, R.id.create_keys_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            // Opens the privacy policy through the in-app web view route, passing its address
            // under the "URL" key.
            ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        } else if (id == R.id.get_invite_code_tv) {
            // If no app can open the link, starting the activity throws; the exception is caught
            // and only printed, so the screen stays put.
            try {
                Uri uri = Uri.parse("http://blog.vendor.example/?p=1313");
                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.create_keys_tv) {
            // Goes to EnuCreateKeysActivity, which is registered under this path.
            ARouter.getInstance().build("/enu/createKeys").navigation();
        }

    }
}
