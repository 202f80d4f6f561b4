/*
 * Screen that asks for a NEAR account name before the mnemonic import. A throttled button click
 * checks the name format locally, then asks the presenter to check the account. When the
 * presenter's callback delivers a key list, it opens the mnemonic import screen with the name and
 * key list as extras. The View2 callbacks it must implement are left empty.
 */
package com.melnetix.module.near.activity.wallet.importwallet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.AccountNameValidator;
import com.melnetix.module.near.activity.base.BaseNearActivity;
import com.melnetix.module.near.activity.wallet.createwallet.CreateNearWalletContract;
import com.melnetix.module.near.activity.wallet.createwallet.NearCreateWalletPresenter;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.wallet.common.res.R;
import app.wallet.common.res.R2;
import rx.android.schedulers.AndroidSchedulers;

@Route(path = "/near/createName")
public class NearCreateNameActivity extends BaseNearActivity implements CreateNearWalletContract.View2{

    /**
     * Extra keys shared with ImportNearWalletByMnActivity, which reads both values back in its
     * initViews.
     */
    public static final String NEAR_ACCOUNTNAME = "NEAR_ACCOUNTNAME";
    public static final String NEAR_KEYLIST = "NEAR_KEYLIST";
    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.set_account_name_edit)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(R2.id.create_name_btn)
    AppCompatButton   mCreateNameBtn;
    @Inject
    NearCreateWalletPresenter<CreateNearWalletContract.View2> presenter;


    @Override
    public int getLayoutId() {
        return R.layout.near_activity_createname;
    }

    @Override
    public void initInjector() {
        // Injection precedes attachView, because presenter is null until Dagger sets it.
        getNearActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_near_account);
        // Taps within two seconds of an accepted one are ignored, so checkAccount is not sent
        // twice.
        RxView.clicks(mCreateNameBtn)
            .throttleFirst(2, TimeUnit.SECONDS)
            .compose(bindLifecycle())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(aVoid -> {
                String accountName = mSetAccountNameEdit.getText().toString().trim();
                // A trimmed name that fails the domain-name format check shows an error and never
                // reaches the presenter.
                if (!AccountNameValidator.isValidDomainName(accountName)){
                    onError(getString(R.string.account_name_format_error));
                    return;
                }
                // Navigation happens only inside the callback, so the import screen opens only if
                // checkAccount calls back with a key list.
                presenter.checkAccount(accountName, keysList -> {
                    ARouter.getInstance()
                        .build("/near/nearImportByMn")
                        .withString(NEAR_ACCOUNTNAME,accountName)
                        .withString(NEAR_KEYLIST,keysList)
                        .navigation();
                });
            });
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before base class teardown.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {

    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract baseWalletAbstract, String password) {

    }
}
