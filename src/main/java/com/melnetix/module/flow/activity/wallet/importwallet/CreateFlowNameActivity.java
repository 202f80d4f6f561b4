/*
 * Collects a Flow account address before an import, checks its format with HexKeyUtils.isHexKey16,
 * asks the injected presenter to look it up, and then opens the private-key or keystore import
 * screen. initViews reads the import type from the intent and wires a throttled click on the
 * confirm button. That click stores the accepted address in checkedAddress and calls
 * presenter.fetchAccount. toNext takes a FlowAccount, picks the route from importType and forwards
 * checkedAddress and the blockchain extra unchanged.
 */
package com.melnetix.module.flow.activity.wallet.importwallet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.res.common.flow.R;
import app.res.common.flow.R2;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.utils.HexKeyUtils;
import com.melnetix.module.common.utils.flow.FlowAccount;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateFlowWalletPresenter;
import com.melnetix.module.flow.activity.wallet.createwallet.CreateWalletContract;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <p>描述：导入前输入并校验Flow账户地址，再进入所选的导入界面</p>
 */
@Route(path = "/flow/createName")
public class CreateFlowNameActivity extends BaseFlowActivity implements CreateWalletContract.View2 {


    /**
     * Attached in initInjector and detached in onDestroy, so it holds this view only between those
     * two calls.
     */
    @Inject
    CreateFlowWalletPresenter<CreateWalletContract.View2> presenter;
    @BindView(R2.id.set_account_name_edit)
    AppCompatEditText mSetAccountNameEdit;
    @BindView(R2.id.create_name_btn)
    AppCompatButton mCreateNameBtn;

    public static final String FLOW_KEYLIST = "NEAR_KEYLIST";
    /**
     * Extra key under which toNext hands the checked address to either import screen; the
     * receiving screens must read the same key.
     */
    public static final String FLOW_ACCOUNTADDRESS = "NEAR_ACCOUNTNAME";
    /**
     * Set in initViews from the IMPORT_TYPE extra; toNext compares it with the two
     * ImportFlowWalletActivity constants, and any other value opens no screen.
     */
    private String importType = "";
    /**
     * The address that passed isHexKey16 and was sent to the lookup.
     */
    private String checkedAddress;


    @Override
    public int getLayoutId() {
        return R.layout.flow_activity_createname;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // Injection must come first: presenter is only assigned by inject, so calling attachView
        // before it would run on a null field.
        getFlowActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @Override
    public void initViews() {
        importType = getIntent().getStringExtra(ImportFlowWalletActivity.IMPORT_TYPE);
        mToolbarTitleTv.setText(String.format(getString(R.string.import_chain_account), "flow"));
        // throttleFirst lets a tap through and drops taps in the next 2 seconds, so taps at 0 s,
        // 1.5 s and 2.5 s start lookups at 0 s and 2.5 s only. RxView click streams must be
        // subscribed on the main thread.
        com.jakewharton.rxbinding.view.RxView.clicks(mCreateNameBtn)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .compose(bindLifecycle())
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Surrounding spaces are trimmed, so a pasted address with a trailing space is
                    // checked and looked up without it.
                    String accountId = mSetAccountNameEdit.getText().toString().trim();
                    // An address rejected here never reaches the presenter; the error is shown and
                    // checkedAddress keeps its previous value.
                    if(!HexKeyUtils.isHexKey16(accountId)){
                        onError(getString(R.string.account_name_format_error));
                        return;
                    }
                    checkedAddress = accountId;
                    presenter.fetchAccount(accountId);
                });
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String nmemonic) {

    }

    @Override
    public void openCreateWalletSuccessActivity(BaseWalletAbstract wallet, String walletName) {

    }

    @Override
    public void toNext(FlowAccount account) {
        if (account != null) {
            // The address is carried from the click, not reread from the field. The forwarded
            // value is the one that was checked and looked up.
            String address = checkedAddress;
            if (importType.equals(ImportFlowWalletActivity.IMPORT_TYPE_PRIVATEKEY)) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/flowImportByPrivateKey")
                        .withString(FLOW_ACCOUNTADDRESS, address)
                        .withString("blockchain", getIntent().getStringExtra("blockchain"))
                        .navigation();
            } else if (importType.equals(ImportFlowWalletActivity.IMPORT_TYPE_KEYSTORE)) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/flow/flowImportByKeystore")
                        .withString(FLOW_ACCOUNTADDRESS, address)
                        .withString("blockchain", getIntent().getStringExtra("blockchain"))
                        .navigation();
            }
        } else {
            // A null account means the lookup found nothing, and the user stays on this screen to
            // correct the address.
            onError(R.string.account_not_exist);
        }
    }
}
