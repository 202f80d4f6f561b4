package com.melnetix.module.cosmos.activity.wallet.importwallet;

import android.content.Intent;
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
import com.google.gson.Gson;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.terra.TerraSationPrivatekey;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.terra.TerraWalletInfoBean;
import com.melnetix.module.common.utils.Base64Utils2;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletContract;
import com.melnetix.module.cosmos.activity.wallet.createwallet.CreateCosmosWalletPresenter;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func4;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.module.cosmos.R;
import app.wallet.module.cosmos.R2;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * Other screens open this one by this route string, so renaming it breaks any navigation that uses
 * the path.
 */
@Route(path = "/terra/importByPrivatekey")
public class TerraImportByPrivatekeyActivity extends BaseCosmosActivity implements CreateCosmosWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    CreateCosmosWalletPresenter<CreateCosmosWalletContract.View2> walletPresenter;

    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogPresenter;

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
        return R.layout.terra_activity_importbyprivatekey;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        getCosmosActivityComponent().inject(this);
        walletPresenter.attachView(this);
        appLogPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_by_terra_station_privatekey);

        // The import button is enabled only when the terms are accepted and every field is filled in
        Observable.combineLatest(RxCompoundButton.checkedChanges(mServiceCheckbox), RxTextView.textChanges(mImportKeystoreEdit), RxTextView.textChanges(mImportKeystorePasswordEdit),
                RxTextView.textChanges(mImportWalletNameEdit), new Func4<Boolean, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean, CharSequence s, CharSequence s2, CharSequence s3) {
                        // Each text is trimmed first, so a field holding only spaces counts as
                        // empty; the checkbox value must also be true.
                        return aBoolean && !TextUtils.isEmpty(s.toString().trim()) && !TextUtils.isEmpty(s2.toString().trim()) && !TextUtils.isEmpty(s3.toString().trim());
                    }
                }).compose(bindLifecycle()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                RxView.enabled(mImportWalletBtn).call(aBoolean);
            }
        });

        RxView.clicks(mImportWalletBtn).throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindLifecycle()).
                subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        importWallet();
                    }
                });
    }

    private void importWallet(){
        // A name already used by a stored Terra wallet is rejected before any key parsing; the
        // same trimmed name is later passed to decryptMnemonic.
        if (walletPresenter.hasWalletRecords(TerraWalletInfoBean.class, mImportWalletNameEdit.getText().toString().trim())) {
            onError(getString(R.string.the_name_is_taken));
            return;
        }

        TerraSationPrivatekey privatekey = null;
        try {
            String  keystoreBase64= Base64Utils2.encodeBase64String(mImportKeystoreEdit.getText().toString().trim());
            if (!TextUtils.isEmpty(keystoreBase64)){
                Gson gson = new Gson();
                privatekey = gson.fromJson(keystoreBase64, TerraSationPrivatekey.class);
            }else {
                onError(R.string.privatekey_error);
            }
        }catch (Exception e){
            onError(R.string.privatekey_error);
            return;
        }

        if (privatekey == null) {
            onError(R.string.privatekey_error);
            return;
        }

        // An entry without encrypted_key cannot be decrypted, so the import stops here with the
        // same error as a bad parse.
        if (TextUtils.isEmpty(privatekey.getEncrypted_key())) {
            onError(R.string.privatekey_error);
            return;
        }

        // The password is trimmed too, so leading or trailing spaces in it are dropped. The chain
        // comes from the "blockchain" extra and is null if the caller did not set it.
        walletPresenter.decryptMnemonic(privatekey.getEncrypted_key(), mImportKeystorePasswordEdit.getText().toString()
                .trim(), mImportWalletNameEdit.getText().toString().trim(), getIntent().getStringExtra("blockchain"));


    }

    @Override
    public void onDestroy() {
        // Both presenters drop their reference to this view before the activity is torn down.
        walletPresenter.detachView();
        appLogPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Nothing happens here; this screen leaves only through backUpMnemonicSuccess.
     */
    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract walletAddress,String chain) {

    }

    @Override
    public void backUpMnemonicSuccess(String noticeWords) {
        appLogPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(40, noticeWords)));

        // NEW_TASK together with CLEAR_TASK discards the existing task when the target starts, so
        // back does not return to this import screen.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @OnClick(R2.id.service_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.service_tv) {
            openPolicyWebViewActivity();
        }
    }

    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

}
