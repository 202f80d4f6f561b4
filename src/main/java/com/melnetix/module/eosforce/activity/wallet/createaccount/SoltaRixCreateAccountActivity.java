/*
 * Screen for creating a new chain account: the user accepts the terms, enters an invite code, an
 * account name and a password twice, and submits. initInjector injects and attaches two
 * presenters. initViews wires reactive checks that enable the submit button, throttles its taps
 * into presenter.createAccount and asks the presenter to prefill the invite code. onDestroy
 * detaches both presenters. The outcome of a create request is handled by a
 * SoltaRixCreateAccountCallback built from the entered name and password. The label taps open the
 * privacy policy page, an external invite-code page or the key creation route.
 */
package com.melnetix.module.eosforce.activity.wallet.createaccount;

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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;
import com.melnetix.module.soltarix.activity.wallet.createaccount.CreateAccountPresenter;
import com.melnetix.module.soltarix.activity.wallet.createaccount.SoltaRixCreateWalletContract;

import app.callback.account.AddressCallback;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.core.module.eosforce.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * ARouter registers the screen under this path, so other modules can open it by route string
 * without referencing the class.
 */
@Route(path = "/soltarix/createWallet")
public class SoltaRixCreateAccountActivity extends BaseSoltaRixActivity implements SoltaRixCreateWalletContract.SoltaRixCreateWalletView,
        AnalyticsContract.AnalyticsView {

    @Inject
    CreateAccountPresenter<SoltaRixCreateWalletContract.SoltaRixCreateWalletView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> keysPresenter;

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

    public static final String SOLTARIX_ACCOUNTNAME = "SOLTARIX_ACCOUNTNAME";
    public static final String SOLTARIX_PRIVATEKEY = "SOLTARIX_PRIVATEKEY";
    public static final String SOLTARIX_PASSWORD = "SOLTARIX_PASSWORD";
    public static final String SOLTARIX_ERROR = "SOLTARIX_ERROR";

    /**
     * Filled in initViews in the order of the four requirement icons, then passed to the password
     * strength helper together with the status label and the match icon.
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
        // The component must fill the presenter fields before attachView is called on them,
        // because they are null until injection. The superclass step runs last, after both
        // presenters are attached.
        getSoltaRixActivityComponent().inject(this);
        presenter.attachView(this);
        keysPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.create_eos_force_account);
        mCreateAccountBtn.setText(R.string.create_eos_force_account);
        mSetAccountNameEdit.setHint(getString(R.string.eos_force_account_input_warming_placeholder));

        // Explicit indices 0 to 3 keep the icons in the same order as the views they stand for.
        passwordRequireIcons.add(0, mPasswordRequireIv1);
        passwordRequireIcons.add(1, mPasswordRequireIv2);
        passwordRequireIcons.add(2, mPasswordRequireIv3);
        passwordRequireIcons.add(3, mPasswordRequireIv4);

        // the create button is enabled only when terms are accepted, code and name are filled and the passwords pass the checks
        Observable<Boolean> observable =
                        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                                      RxTextView.textChanges(mSetAccountCodeEdit),
                                      RxTextView.textChanges(mSetAccountNameEdit),
                                      Observable.combineLatest(RxTextView.textChanges(mSetAccountPasswordEdit),
                                                   RxTextView.textChanges(mSetAccountPasswordAgainEdit), (passwordChar, againPasswordChar) ->{
                                    // Runs on every change to either password field. The helper
                                    // updates the status text and icons from the trimmed pair and
                                    // returns whether the pair passes, and that flag becomes the
                                    // fourth input of the outer combine.
                                    return PasswordStrengthUtils.updatePasswordStrengthViews(mPasswordSatusTv,passwordRequireIcons,mPasswordSameIv,passwordChar.toString().trim(),againPasswordChar.toString().trim());
                                }),(serviceChecked, setAccountCodeChar, setAccountNameChar, passwordStatusChecked) -> {
                                    // The name and the code are both checked after trimming, so a
                                    // code of only spaces does not count as filled.
                                    return serviceChecked&&!TextUtils.isEmpty(setAccountCodeChar.toString().trim())&&!TextUtils.isEmpty(setAccountNameChar.toString().trim())&&passwordStatusChecked;
                                });

        // The RxBinding sources emit their current values on subscribe, so the button gets a
        // correct enabled state at once instead of waiting for the user to touch every field. The
        // stream is composed with bindLifecycle, and each flag then sets the button's enabled
        // state.
        observable
                .compose(bindLifecycle())
                .subscribe(enabled -> {
                    RxView.enabled(mCreateAccountBtn).call(enabled);
                });

        // throttleFirst lets the first tap through and drops further taps for two seconds, so a
        // double tap sends one create request.
        RxView.clicks(mCreateAccountBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                   // The fourth argument is the status label's current text as set by the strength
                   // helper, not a password field. Every value is trimmed, so leading or trailing
                   // spaces in the password are dropped here and in the callback alike.
                   presenter.createAccount(mSetAccountCodeEdit.getText().toString().trim(),
                               mSetAccountNameEdit.getText().toString().trim(),
                               mSetAccountPasswordEdit.getText().toString().trim(),
                               mPasswordSatusTv.getText().toString().trim(),
                               new SoltaRixCreateAccountCallback(this,mSetAccountNameEdit.getText().toString().trim(),mSetAccountPasswordEdit.getText().toString().trim()));
                });
        // The code field is overwritten only when a non-empty code comes back, so a code the user
        // typed survives an empty answer.
        presenter.loadInviteCode(new AddressCallback() {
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
        // Detaching matches the two attach calls in initInjector and happens before the superclass
        // teardown.
        presenter.detachView();
        keysPresenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.service_tv, R.id.get_invite_code_tv, R.id.create_keys_tv})
    public void onViewClicked(View view) {
        // One handler serves all three clickable labels bound by ButterKnife, so the branch is
        // chosen by view id.
        int id = view.getId();
        if (id == R.id.service_tv) {
            ARouter.getInstance()
                    .build("/main/webviewClient")
                    .withString("URL", ApiUrls.privacyPolicyUrl())
                    .navigation();
        } else if (id == R.id.get_invite_code_tv) {
            // Any failure to start the external view intent, such as no app able to handle it, is
            // caught and only printed, so the tap then does nothing visible.
            try {
                Uri uri = Uri.parse("http://blog.vendor.example/?p=201");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else    if (id == R.id.create_keys_tv) {
            ARouter.getInstance()
                    .build("/soltarix/createKeys")
                    .navigation();
        }
    }
}
