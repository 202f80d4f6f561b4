/*
 * Collects a keystore, its password and a wallet name, and hands them to the inherited import
 * presenter. initViews sets up two streams. One enables the import button only while the terms
 * checkbox is ticked and all three fields hold non-blank text. The other turns button clicks into
 * importWallet calls. importWallet refuses a name that is already stored as a wallet, and
 * otherwise calls importByKeystore. Navigation to the main screen and the policy page is inherited
 * from NasImportWalletBaseActivity.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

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
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;

import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import app.core.common.res.R;
import app.core.common.res.R2;

/**
 * Must equal the path used in NasImportWalletActivity.openKeystoreImport.
 */
@Route(path = "/nas/nasImportWalletByKeystorePath")
public class NasImportWalletByKeystoreActivity extends NasImportWalletBaseActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView       mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView       mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView      mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar                 mToolbar;
    @BindView(R2.id.import_keystore_edit)
    AppCompatEditText       mImportKeystoreEdit;
    @BindView(R2.id.import_keystore_password_edit)
    AppCompatEditText       mImportKeystorePasswordEdit;
    @BindView(R2.id.import_walletName_edit)
    AppCompatEditText       mImportWalletNameEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox       mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView       mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton         mImportWalletBtn;

    @Override
    public int getLayoutId() {
        return R.layout.nas_activity_importbykeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);

        // combineLatest emits only after every source has emitted once, then again on each change.
        // RxBinding's checkbox and text streams emit their current value on subscribe, so the
        // button state is set right away. Example: the box is ticked, keystore and password are
        // filled, and the name is three spaces, so trim leaves it empty and the result is false.
        rx.Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportKeystoreEdit),
                RxTextView.textChanges(mImportKeystorePasswordEdit),
                RxTextView.textChanges(mImportWalletNameEdit),
                new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean isChecked, CharSequence keystore, CharSequence password, CharSequence name) {
                        return isChecked && !TextUtils.isEmpty(keystore.toString().trim())
                                && !TextUtils.isEmpty(password.toString().trim()) && !TextUtils.isEmpty(name.toString().trim());
                    }
                }).compose(this.bindLifecycle())
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean isOk) {
                        // RxView.enabled returns an action that sets the button's enabled flag to
                        // the combined result.
                        com.jakewharton.rxbinding.view.RxView.enabled(mImportWalletBtn).call(isOk);
                    }
                });

        // The button handler calls importWallet, which checks the name and starts the keystore
        // import.
        com.jakewharton.rxbinding.view.RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS).compose(this.bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // throttleFirst lets the first click through and drops any further clicks
                        // for two seconds, so a quick double tap starts one import.
                        importWallet();
                    }
                });
    }

    private void importWallet() {
        // The name is trimmed the same way here as in the import call, so "main " and "main" are
        // checked as the same name.
        if (importPresenter.hasWalletRecords(NasWalletInfoBean.class, mImportWalletNameEdit.getText().toString().trim())) {
            // Returning here leaves the typed fields as they are, so the user can choose another
            // name and tap again.
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // The password is passed exactly as typed, so leading or trailing spaces stay part of it;
        // the keystore text and the name are trimmed.
        importPresenter.importByKeystore(mImportKeystoreEdit.getText().toString().trim(),
                mImportKeystorePasswordEdit.getText().toString(),
                mImportWalletNameEdit.getText().toString().trim());
    }

    /**
     * Only service_tv is bound to this handler, and the id check keeps other ids from opening the
     * policy page.
     */
    @OnClick({R2.id.service_tv})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }
}
