/*
 * Screen for importing a NEO wallet from encrypted text, a password and a new wallet name.
 * initViews keeps the import button enabled only while the terms box is checked and all three
 * fields hold non-blank text, and it routes button taps to importWallet. importWallet rejects a
 * name already used by a stored NEO wallet; otherwise it hands the trimmed inputs to the
 * presenter's restoreByEncryptedKey. The layout and toolbar are supplied to the base activity
 * through getLayoutId and getToolbar.
 */
package com.melnetix.module.neo.ui.activity.importneowallet;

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
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.neo.ui.activity.importneowallet.base.NeoImportWalletBaseActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.wallet.core.resources.R;

@Route(path = "/neo/importNeoWalletByEncryptedText")
public class ImportNeoWalletByEncryptedTextActivity
        extends NeoImportWalletBaseActivity {

    /**
     * These fields are filled by the generated view binding from the layout that getLayoutId
     * names, and each id must exist in that layout.
     */
    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.import_keystore_edit)
    AppCompatEditText mImportKeystoreEdit;
    @BindView(R.id.import_keystore_password_edit)
    AppCompatEditText mImportKeystorePasswordEdit;
    @BindView(R.id.service_checkbox)
    AppCompatCheckBox             mServiceCheckbox;
    @BindView(R.id.service_tv)
    AppCompatTextView             mServiceTv;
    @BindView(R.id.import_wallet_btn)
    AppCompatButton               mImportWalletBtn;
    @BindView(R.id.import_walletName_edit)
    AppCompatEditText             mImportWalletNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_importbyencryptedtext;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.wallet_import_encryptedtext_title);
        // the import button is enabled only while the terms are accepted and all fields are filled
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges
                (mImportKeystoreEdit), RxTextView.textChanges(mImportKeystorePasswordEdit), RxTextView
                .textChanges(mImportWalletNameEdit), new Func4<Boolean, CharSequence, CharSequence,
                CharSequence, Boolean>() {

            @Override
            public Boolean call(Boolean isCheck, CharSequence encryptedText, CharSequence password, CharSequence
                    name) {

                // Each field is trimmed first, so whitespace-only input counts as empty. For
                // example, a password of three spaces keeps the button disabled even with the box
                // checked.
                return isCheck && !TextUtils.isEmpty(encryptedText.toString().trim())
                        && !TextUtils.isEmpty
                        (
                                password.toString()
                                        .trim()) && !TextUtils.isEmpty
                        (name
                                .toString().trim());
            }
        }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // The RxBinding sources each emit their current state on subscription, so
                // combineLatest produces a value at once and the button starts out correctly
                // enabled or disabled; later changes update it.
                RxView.enabled(mImportWalletBtn).call
                        (aBoolean);
            }
        });

        // throttleFirst passes the first tap and drops any others within the next two seconds, so
        // a double tap starts only one import. Clicks are subscribed on the main thread, which
        // RxView requires.
        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS).compose
                (bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe
                (new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });
    }

    private void importWallet() {
        // The name is trimmed here as it is when passed on, so " Main " is checked as "Main".
        if (presenter.hasWalletRecords(NeoWalletInfoBean.class, mImportWalletNameEdit.getText()
                .toString
                        ().trim())) {
            onError(getString(R.string.the_name_is_taken));
        } else {
            // The encrypted text and password are trimmed too, so leading or trailing spaces in
            // either are dropped before they reach the presenter.
            presenter.restoreByEncryptedKey(mImportKeystoreEdit.getText().toString()
                            .trim(),
                    mImportKeystorePasswordEdit
                            .getText().toString().trim
                                    (), mImportWalletNameEdit
                            .getText
                                    ().toString().trim());
        }
    }

    @OnClick({R.id.service_tv})
    public void onViewClicked(View view) {
        // Only the terms text is wired to this handler, and the id check ignores any other view.
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }
}
