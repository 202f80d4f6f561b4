/*
 * Screen that imports a wallet from a pasted keystore and its password under a new wallet name.
 * initViews combines the agreement checkbox with the keystore, password and name fields, so the
 * import button is enabled only while the box is ticked and all three fields hold non-blank text.
 * A throttled click on the button runs importWallet, which rejects a name already used by a wallet
 * of this type and otherwise hands the inputs and mBlockChainBean to the presenter. Tapping the
 * service text opens the policy page.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet;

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
import com.melnetix.module.ckb.R;
import com.melnetix.module.ckb.ui.activity.wallet.importwallet.base.CkbImportWalletBaseActivity;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

@Route(path = "/nervos/importByKeystore")
public class CkbImportByKeystoreActivity extends CkbImportWalletBaseActivity {

    @BindView(2131427875)
    AppCompatEditText           mImportKeystorePasswordEdit;
    @BindView(2131427874)
    AppCompatEditText           mImportKeystoreEdit;
    @BindView(2131428361)
    AppCompatTextView           mToolbarTitleTv;
    @BindView(2131427881)
    AppCompatButton             mImportWalletBtn;
    @BindView(2131428210)
    AppCompatTextView           mServiceTv;
    @BindView(2131428209)
    AppCompatCheckBox           mServiceCheckbox;
    @BindView(2131428347)
    Toolbar                     mToolbar;
    @BindView(2131427880)
    AppCompatEditText           mImportWalletNameEdit;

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
        Observable<Boolean> serviceChecked = RxCompoundButton.checkedChanges(mServiceCheckbox);

        Observable<CharSequence> keystoreObb = RxTextView.textChanges(mImportKeystoreEdit);
        Observable<CharSequence> passwordObb = RxTextView.textChanges(mImportKeystorePasswordEdit);
        Observable<CharSequence> nameObb = RxTextView.textChanges(mImportWalletNameEdit);

        // combineLatest emits only after all four sources have emitted once. RxBinding's
        // checkedChanges and textChanges emit the current state on subscription, so the button is
        // set right away and again on every change. Blank input counts as empty after trimming, so
        // a password of three spaces keeps the button disabled.
        Observable.combineLatest(serviceChecked, keystoreObb, passwordObb, nameObb,
                new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean,
                                        CharSequence charSequence,
                                        CharSequence charSequence2,
                                        CharSequence charSequence3) {
                        return aBoolean &&
                                !TextUtils.isEmpty(charSequence.toString().trim()) &&
                                !TextUtils.isEmpty(charSequence2.toString().trim()) &&
                                !TextUtils.isEmpty(charSequence3.toString().trim());
                    }
                })
                .compose(bindLifecycle())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        RxView.enabled(mImportWalletBtn).call(aBoolean);
                    }
                });
        // Clicks on the import button run importWallet.
        RxView.clicks(mImportWalletBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // throttleFirst lets the first click through and drops further clicks for
                        // the next 2 seconds, so a quick double tap starts one import.
                        importWallet();
                    }
                });
    }

    /**
     * Checks the name before importing. If a wallet of this type already has the name, it reports
     * an error and returns without importing. The keystore and name are trimmed, so "a " and "a"
     * look up the same name, while the password reaches the presenter exactly as typed.
     */
    private void importWallet() {
        if (presenter.hasWalletRecords(CkbWalletInfoBean.class,
                mImportWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }
        presenter.importKeystore(
                mImportKeystoreEdit.getText().toString().trim(),
                mImportKeystorePasswordEdit.getText().toString(),
                mImportWalletNameEdit.getText().toString().trim(),
                mBlockChainBean);
    }

    @OnClick({2131428210})
    public void onViewClicked(View view) {
        // The @OnClick binds only the service text, and this id check keeps any other view passed
        // in from doing anything.
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }

}
