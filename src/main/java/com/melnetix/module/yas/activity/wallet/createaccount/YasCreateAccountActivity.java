/*
 * Runs the account creation form, where the user enters an invite code, an account name and the
 * password twice, and must accept the service terms. The input streams are combined so the create
 * button is enabled only when every requirement holds. Taps are throttled and rechecked for
 * password strength, then CreateAccountPresenter validates the input with a CreateAccountCallback
 * carrying the name and password. On start the presenter also generates an address that prefills
 * the code field. Three text links open the privacy policy, an external invite page, or the key
 * creation screen.
 */
package com.melnetix.module.yas.activity.wallet.createaccount;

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
import com.melnetix.module.yas.activity.base.BaseYasActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.app.core.yas.R;
import com.app.core.yas.R2;
import app.callback.account.AddressCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

@Route(path = "/yas/createWallet")
public class YasCreateAccountActivity extends BaseYasActivity
        implements CreateAccountContract.View2, AnalyticsContract.AnalyticsView {

    public static final String YAS_ACCOUNTNAME = "YAS_ACCOUNTNAME";
    public static final String YAS_PRIVATEKEY = "YAS_PRIVATEKEY";
    public static final String YAS_PASSWORD = "YAS_PASSWORD";
    public static final String YAS_ERROR = "YAS_ERROR";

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
     * Injected in initInjector; both presenters stay attached to this view from initInjector until
     * onDestroy.
     */
    @Inject
    CreateAccountPresenter<CreateAccountContract.View2>      presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView>      accountPresenter;

    /**
     * Holds the four requirement icons in order, iv1 to iv4, so PasswordStrengthUtils can update
     * them by position; the list is filled in initViews.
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
        // Injection must come before attachView, since the presenter fields stay empty until the
        // component fills them; super.initInjector runs last.
        getYasActivityComponent().inject(this);
        presenter.attachView(this);
        accountPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(getString(R.string.create_yas_account));
        mCreateKeysTv.setText(getString(R.string.yas_account_create_by_friends_title));
        mSetAccountCodeEdit.setHint(getString(R.string.yas_account_code_input_placeholder));
        mCreateAccountBtn.setText(R.string.create_yas_account);
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);

        // combineLatest emits only after each source has emitted once. RxBinding emits the current
        // checkbox state and text on subscribe, so the button state is set at once. The inner pair
        // recomputes password strength on each edit of either password field and feeds its Boolean
        // result in as passwordStatus. Example: with the checkbox on, code "abc" and a name of "
        // " (blank after trim), the result is false and the button stays disabled.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mSetAccountCodeEdit),
                RxTextView.textChanges(mSetAccountNameEdit),
                Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                        RxTextView.textChanges(mSetAccountPasswordAgainEdit),
                        (CharSequence password, CharSequence repassword)
                                -> PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv, passwordRequireIvs, mPasswordSameIv, password.toString().trim(),
                                repassword.toString().trim())),
                (Boolean serviceCheckBox, CharSequence trim, CharSequence trim2, Boolean passwordStatus) ->
                        serviceCheckBox && !TextUtils.isEmpty(trim) && !TextUtils.isEmpty(trim2.toString().trim()) && passwordStatus).compose(this.bindLifecycle()).subscribe(createEnable -> RxView.enabled(mCreateAccountBtn).call(createEnable));

        // throttleFirst passes the first tap and drops any others within the next two seconds, so
        // a double tap cannot start two validations.
        RxView.clicks(mCreateAccountBtn).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            // Weak passwords are caught by comparing the status label with the localized
            // low-strength text. A match shows an error and stops before validation.
            if (getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
                onError(getString(R.string.password_is_too_weak));
                return;
            }
            String code = mSetAccountCodeEdit.getText().toString().trim();
            String name = mSetAccountNameEdit.getText().toString().trim();
            String password = mSetAccountPasswordEdit.getText().toString().trim();
            String passwordStrengthStatus = mPasswordSatusTv.getText().toString().trim();
            // All values are trimmed before validation, so leading or trailing spaces never reach
            // the presenter.
            presenter.validateAccountInput(code, name, name, passwordStrengthStatus, new CreateAccountCallback(this, name, password));
        });

        presenter.generateAddress(new AddressCallback() {
            @Override
            public void showAddress(String address) {
                // An empty address leaves the code field untouched, so whatever the user typed
                // stays.
                if (!TextUtils.isEmpty(address)) YasCreateAccountActivity.this.mSetAccountCodeEdit.setText(address);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches both presenters, mirroring the attach order in initInjector, before the base
        // teardown.
        presenter.detachView();
        accountPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R2.id.service_tv, R2.id.get_invite_code_tv, R2.id.create_keys_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.service_tv) {
            ARouter.getInstance().build("/main/webviewClient").withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
        } else if (id == R.id.get_invite_code_tv) {
            // Opening the external page can fail, for example when no app handles the link. The
            // exception is caught and printed, so the tap simply does nothing.
            try {
                Uri parse = Uri.parse("http://blog.invite-code.example/?p=3122");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.create_keys_tv) {
            ARouter.getInstance().build("/yas/createKeys").navigation();
        }
    }
}
