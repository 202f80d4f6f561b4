/*
 * Screen for importing a wallet from a WIF private key. initViews fills the requirement-icon list,
 * then combines the policy checkbox, key, password pair and name fields into one boolean that
 * enables the import button, updating the password strength views as a side effect. A throttled
 * click on the button, or the ButterKnife click handler, runs importWallet. importWallet rejects a
 * taken name, a low-strength status or a key whose trimmed length is not 52, and otherwise passes
 * the trimmed key, password and name to presenter.importByWif.
 */
package com.melnetix.module.ont.ui.wallet.importwallet;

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
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.common.utils.PasswordStrengthUtils;
import com.melnetix.module.ont.R;
import com.melnetix.module.ont.R2;
import com.melnetix.module.ont.ui.wallet.importwallet.base.OntImportWalletBaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Registers the screen with ARouter under this path, letting it be opened by the path string.
 */
@Route(path = "/ont/ontImportWalletByWIFPath")
public class OntImportWalletByWIFActivity extends OntImportWalletBaseActivity {

    @BindView(com.melnetix.module.ont.R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(com.melnetix.module.ont.R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.melnetix.module.ont.R2.id.import_privatekey_edit)
    AppCompatEditText mImportPrivatekeyEdit;
    @BindView(com.melnetix.module.ont.R2.id.set_wallet_password_edit)
    AppCompatEditText mSetWalletPasswordEdit;
    @BindView(com.melnetix.module.ont.R2.id.password_satus_tv)
    AppCompatTextView mPasswordSatusTv;
    @BindView(com.melnetix.module.ont.R2.id.set_wallet_password_again_edit)
    AppCompatEditText mSetWalletPasswordAgainEdit;
    @BindView(com.melnetix.module.ont.R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(com.melnetix.module.ont.R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(com.melnetix.module.ont.R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(com.melnetix.module.ont.R2.id.password_same_iv)
    AppCompatImageView mPasswordSameIv;
    @BindView(com.melnetix.module.ont.R2.id.set_walletName_edit)
    AppCompatEditText mSetWalletNameEdit;


    @BindView(com.melnetix.module.ont.R2.id.password_require_iv1)
    AppCompatImageView mPasswordRequireIv1;
    @BindView(com.melnetix.module.ont.R2.id.password_require_iv2)
    AppCompatImageView mPasswordRequireIv2;
    @BindView(com.melnetix.module.ont.R2.id.password_require_iv3)
    AppCompatImageView mPasswordRequireIv3;
    @BindView(com.melnetix.module.ont.R2.id.password_require_iv4)
    AppCompatImageView mPasswordRequireIv4;

    /**
     * Filled in initViews with the four requirement icons at indexes 0 to 3, the order in which
     * PasswordStrengthUtils receives them.
     */
    List<AppCompatImageView> passwordRequireIvs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.melnetix.module.ont.R.layout.ont_activity_importbywif;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_wif_title);
        mImportPrivatekeyEdit.setHint(R.string.wallet_import_privatekey_wif_placeholder);
        // Must run before the Observables below are subscribed, since the strength callback reads
        // this list on its first emission.
        passwordRequireIvs.add(0, mPasswordRequireIv1);
        passwordRequireIvs.add(1, mPasswordRequireIv2);
        passwordRequireIvs.add(2, mPasswordRequireIv3);
        passwordRequireIvs.add(3, mPasswordRequireIv4);


        // combineLatest emits only once every source has emitted; RxBinding's textChanges and
        // checkedChanges emit the current value on subscribe, so the button state is computed at
        // once and again on every change of any field.
        final Observable<Boolean> inputCompleteObservable = Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportPrivatekeyEdit),
                Observable.combineLatest(
                        RxTextView.textChanges(mSetWalletPasswordEdit),
                        RxTextView.textChanges(mSetWalletPasswordAgainEdit),
                        new Func2<CharSequence, CharSequence, Boolean>() {
                            @Override
                            public Boolean call(CharSequence password, CharSequence passwordAgain) {
                                // Returns whether the password pair is complete and also updates
                                // the status text, requirement icons and match icon; both values
                                // are trimmed first.
                                return PasswordStrengthUtils.updatePasswordStrengthViews(
                                        mPasswordSatusTv,
                                        passwordRequireIvs,
                                        mPasswordSameIv,
                                        password.toString().trim(),
                                        passwordAgain.toString().trim());
                            }
                        }
                ),
                RxTextView.textChanges(mSetWalletNameEdit),
                new Func4<Boolean, CharSequence, Boolean, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean serviceChecked, CharSequence priKey, Boolean isPasswordComplete, CharSequence name) {

                        // Example: checkbox ticked, key of only spaces, passwords complete, name
                        // "a" gives false because the trimmed key is empty.
                        return serviceChecked
                                && !TextUtils.isEmpty(priKey.toString().trim())
                                && isPasswordComplete
                                && !TextUtils.isEmpty(name.toString().trim());
                    }
                }
        );

        inputCompleteObservable
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean inputComplete) {
                        // Applies each emitted flag to the button's enabled state.
                        RxView.enabled(mImportWalletBtn).call(inputComplete);
                    }
                });

        // throttleFirst passes the first click and drops any further ones within one second, so a
        // double tap starts at most one import from this stream.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });
    }

    /**
     * Checks run in order and the first failure reports an error and returns;
     * presenter.importByWif is reached only when all three pass.
     */
    private void importWallet() {
        // The trimmed name is what is looked up, matching the name later passed to importByWif.
        if (presenter.hasWalletRecords(OntWalletInfoBean.class, mSetWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        // Weakness is read back from the status text written by updatePasswordStrengthViews, so
        // the check holds only while that text equals the password_strength_low string.
        if (getResources().getString(R.string.password_strength_low).equals(mPasswordSatusTv.getText().toString().trim())) {
            onError(getString(R.string.password_is_too_weak));
            return;
        }

        // Length is taken from the trimmed text, the same key that gets imported, so
        // surrounding spaces never count toward the 52 required characters.
        if (mImportPrivatekeyEdit.getText().toString().trim().length() != 52) {
            onError(R.string.privatekey_error);
            return;
        }
        // All three values are trimmed, so leading or trailing spaces, including any in the
        // password, are dropped before reaching the presenter.
        presenter.importByWif(
                mImportPrivatekeyEdit.getText().toString().trim(),
                mSetWalletPasswordEdit.getText().toString().trim(),
                mSetWalletNameEdit.getText().toString().trim()
        );
    }

    /**
     * The policy text opens the policy page. The import button runs the same checks as
     * importWallet.
     */
    @OnClick({R2.id.service_tv, R2.id.import_wallet_btn})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id against the R ids.
        int vid = view.getId();
        if (vid == R.id.service_tv) {
            openPolicyWebViewActivity();
        } else if (vid == R.id.import_wallet_btn) {
            importWallet();
        }
    }
}
