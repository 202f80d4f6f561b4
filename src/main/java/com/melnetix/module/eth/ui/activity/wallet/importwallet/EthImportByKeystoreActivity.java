/*
 * Imports a wallet from keystore text, the keystore's password and a new wallet name. initViews
 * feeds the checkbox and the three text fields into one stream that enables the import button only
 * while the box is ticked and every field holds non-blank text. Button clicks are throttled and go
 * to importWallet. importWallet rejects a name already recorded for the selected chain and
 * otherwise passes the inputs and mBlockChainBean to the presenter, both of which come from
 * EthImportWalletBaseActivity.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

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
import com.melnetix.module.common.configs.wallets.WalletClassResolver;
import com.melnetix.module.eth.R;
import com.melnetix.module.eth.R2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path so other modules can open the screen by path rather than
 * by class.
 */
@Route(path = "/eth/importByKeystore")
public class EthImportByKeystoreActivity extends EthImportWalletBaseActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.import_keystore_edit)
    AppCompatEditText mImportKeystoreEdit;
    @BindView(R2.id.import_keystore_password_edit)
    AppCompatEditText mImportKeystorePasswordEdit;
    @BindView(R2.id.service_checkbox)
    AppCompatCheckBox mServiceCheckbox;
    @BindView(R2.id.service_tv)
    AppCompatTextView mServiceTv;
    @BindView(R2.id.import_wallet_btn)
    AppCompatButton   mImportWalletBtn;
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

        // combineLatest emits only after every source has emitted once; RxBinding's checkedChanges
        // and textChanges emit the current value on subscribe, so the button state is set as soon
        // as the views are initialised.
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox),
                                 RxTextView.textChanges(mImportKeystoreEdit),
                                 RxTextView.textChanges(mImportKeystorePasswordEdit),
                                 RxTextView.textChanges(mImportWalletNameEdit),
                                 new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                                     @Override
                                     public Boolean call(Boolean aBoolean, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
                                         // Each text is trimmed before the empty check, so a field
                                         // holding only spaces, such as a password of "   ", still
                                         // keeps the button disabled.
                                         return aBoolean
                                                && !TextUtils.isEmpty(charSequence.toString()
                                                                                  .trim()) && !TextUtils.isEmpty(charSequence2.toString()
                                                                                                                              .trim())
                                                && !TextUtils.isEmpty(charSequence3.toString()
                                                                                   .trim());
                                     }
                                 })
                .compose(this.<Boolean>bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mImportWalletBtn)
                              .call(aBoolean);
                    }
                });

        // throttleFirst lets the first click through and drops any further clicks in the next two
        // seconds, so a quick double tap starts only one import.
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

    private void importWallet() {
        // The name check runs only when mBlockChainBean is set; with a null bean the check is
        // skipped and the presenter receives null. The name is trimmed here just as it is when
        // passed on below, so the checked name and the stored name agree.
        if (this.mBlockChainBean != null && presenter.hasWalletRecords(WalletClassResolver.getWalletClassBySymbol(this.mBlockChainBean.getBlockChain()),
                                                             mImportWalletNameEdit.getText()
                                                                                  .toString()
                                                                                  .trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        // The keystore and wallet name are trimmed; the keystore password is sent exactly as
        // typed.
        presenter.importByKeystore(mImportKeystoreEdit.getText()
                                            .toString()
                                            .trim(),
                         mImportKeystorePasswordEdit.getText()
                                                    .toString(),
                         this.mImportWalletNameEdit.getText().toString().trim(), this.mBlockChainBean);
    }

    /**
     * The generated binding attaches this to the service text view, so a tap there opens the
     * policy page.
     */
    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }
}
