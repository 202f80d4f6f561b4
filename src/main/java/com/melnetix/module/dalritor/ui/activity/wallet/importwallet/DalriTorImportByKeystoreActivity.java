/*
 * Screen that imports a wallet from a pasted keystore, its password and a wallet name. initViews
 * keeps the import button enabled only while the terms checkbox is ticked and all three fields
 * hold non-blank text, and it routes throttled button clicks to importWallet. importWallet checks
 * the name against stored records before passing the inputs to the inherited presenter. Tapping
 * the terms text opens the policy page through the base class.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet;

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
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base.DalriTorImportWalletBaseActivity;
import com.wallet.module.filecoin.R;
import com.wallet.module.filecoin.R2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;

@Route(path = "/dalritor/importByKeystore")
public class DalriTorImportByKeystoreActivity extends DalriTorImportWalletBaseActivity {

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
    AppCompatEditText mImportWalletNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.eth_activity_importbykeystore;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        super.initViews();
        mToolbarTitleTv.setText(R.string.wallet_import_keystore_title);

        // combineLatest waits for one value from every source; RxBinding emits each widget's
        // current state on subscription, so the button state is set at once and then recomputed on
        // any change.
        Observable.combineLatest(
                RxCompoundButton.checkedChanges(mServiceCheckbox),
                RxTextView.textChanges(mImportKeystoreEdit),
                RxTextView.textChanges(mImportKeystorePasswordEdit),
                RxTextView.textChanges(mImportWalletNameEdit),
                new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean checked, CharSequence charSequence, CharSequence charSequence2, CharSequence name) {
                        // Each field is trimmed before the emptiness test, so a password of three
                        // spaces gives an empty string and keeps the button disabled.
                        return checked && !TextUtils.isEmpty(charSequence.toString().trim())
                                && !TextUtils.isEmpty(charSequence2.toString().trim())
                                && !TextUtils.isEmpty(name.toString().trim());
                    }
                })
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // RxView.enabled returns an action; calling it with the computed flag sets
                        // the button's enabled state.
                        RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });


        // throttleFirst lets the first click through and drops the rest for two seconds: clicks at
        // 0 s, 1 s and 2.5 s start importWallet twice, at 0 s and 2.5 s.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Void>bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });
    }

    /**
     * Rejects a name already stored as a DalriTorTestWalletInfoBean, then hands the trimmed
     * keystore, password and name to the presenter. Because of the trimming, spaces around the
     * password are not part of what is imported.
     */
    private void importWallet() {


        // The lookup uses the trimmed name, the same value later passed to importByKeystore, so
        // names that differ only by surrounding spaces count as taken.
        if (presenter.hasWalletRecords(DalriTorTestWalletInfoBean.class, mImportWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        presenter.importByKeystore(mImportKeystoreEdit.getText().toString().trim(),
                mImportKeystorePasswordEdit.getText().toString().trim(),
                mImportWalletNameEdit.getText().toString().trim());
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        // Only the terms text is bound to this handler; the id check still filters on it before
        // opening the policy page.
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }

    /**
     * This screen supplies no view for either of the base class's encryption hooks.
     */
    @Override
    public AppCompatEditText getEncryptionEditText() {
        return null;
    }

    @Override
    public View getEncryptionDialogShowView() {
        return null;
    }
}
