/*
 * Screen for importing an FT wallet from a keystore. The account name arrives as an intent extra
 * and is shown in a text view. The import button is enabled only while the terms checkbox is
 * ticked and both the keystore and password fields hold non-blank text. A click hands the inputs
 * to presenter.importByAccountName, and clicking the terms text opens the policy page through the
 * base activity.
 */
package com.melnetix.module.ft.ui.wallet.importwallet;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.ft.ui.wallet.importwallet.base.FTImportWalletBaseActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func3;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import v.wallet.core.ft.R;
import v.wallet.core.ft.R2;

@Route(path = "/ft/importByKeystore")
public class FTImportByKeystoreActivity extends FTImportWalletBaseActivity {

    @BindView(R2.id.name_tv)
    AppCompatTextView nameTv;
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.import_keystore_edit)
    AppCompatEditText mImportKeystoreEdit;
    @BindView(R2.id.import_keystore_password_edit)
    AppCompatEditText mImportKeystorePasswordEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton mImportWalletBtn;
    @BindView(R2.id.import_walletName_edit)
    AppCompatTextView mImportWalletNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.ft_activity_importbykeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);

        nameTv.setText(getString(R.string.account_name));

        // The name comes from the FT_ACCOUNTNAME extra set by the caller; it is not editable on
        // this screen and is sent as the wallet name.
        String accountName = getIntent().getStringExtra("FT_ACCOUNTNAME");
        mImportWalletNameEdit.setText(accountName);

        Observable obs1 = RxCompoundButton.checkedChanges(mServiceCheckbox);
        Observable obs2 = RxTextView.textChanges(mImportKeystoreEdit);
        Observable obs3 = RxTextView.textChanges(mImportKeystorePasswordEdit);

        // combineLatest emits only once all three sources have emitted. RxBinding emits each
        // view's current state on subscribe, so the button state is computed immediately and again
        // on every change.
        Observable.combineLatest(obs1, obs2, obs3, new Func3<Boolean,
                CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean, CharSequence keystore, CharSequence password) {
                // Whitespace-only keystore or password text counts as empty: a password of three
                // spaces keeps the button disabled, while a password with inner text is later sent
                // untrimmed.
                return aBoolean
                        && !TextUtils.isEmpty(keystore.toString().trim())
                        && !TextUtils.isEmpty(password.toString().trim());
            }
        }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mImportWalletBtn).call(aBoolean);
            }
        });
        // throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
        // starts only one import.
        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                importWallet();
            }
        });
    }

    /**
     * Starts the import. The keystore and wallet name are trimmed; the
     * keystore password is passed to the presenter exactly as typed.
     */
    private void importWallet() {
        String keystore = mImportKeystoreEdit.getText().toString().trim();
        String password = mImportKeystorePasswordEdit.getText().toString();
        String walletName = mImportWalletNameEdit.getText().toString().trim();
        presenter.importByAccountName(keystore, password, walletName);
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        // Only service_tv is bound to this handler, but the id is still checked before opening the
        // policy page.
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }
}
