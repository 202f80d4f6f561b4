/*
 * Shared base screen for importing a Flow wallet, built on an MVP pair of an import presenter and
 * an analytics presenter. onCreate swaps in the bundled BouncyCastle provider, and initInjector
 * injects and attaches both presenters. initViews loads the "flow" chain config into the import
 * presenter and wires the signature algorithm picker dialog. Subclasses supply the edit text and
 * trigger view for that dialog and start the import calls. When a wallet is saved, the presenter
 * calls back into backUpMnemonicSuccess or openMainActivity, which log the import and restart the
 * app at the main screen.
 */
package com.melnetix.module.flow.activity.wallet.importwallet.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.FlowSelectEncryptionAdapter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.flow.FlowWalletInfoBean;
import com.melnetix.module.common.dialog.FlowEncryptionDialog;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.flow.SignatureAlgorithm;
import com.melnetix.module.common.widgets.session.WalletSession;
import com.melnetix.module.flow.activity.base.BaseFlowActivity;

import java.security.Provider;
import java.security.Security;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import app.wallet.AppDataManager;
import blockchain.config.BlockChainRegistry;
import app.chain.api.ApiUrls;
import app.wallet.core.common.http.exception.ApiException;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

import rx.android.schedulers.AndroidSchedulers;

public abstract class FlowImportWalletBaseActivity
        extends BaseFlowActivity
        implements FlowImportWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected FlowImportWalletBasePresenter<FlowImportWalletContract.View2> presenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> walletPresenter;
    /**
     * Read from the NEAR_ACCOUNTNAME intent extra in initViews; null when the launching intent has
     * no such extra.
     */
    public String flowAccountAddress;
    /**
     * Set in initViews and null before that, which is why backUpMnemonicSuccess checks it before
     * logging.
     */
    public BlockChainBean mBlockChainBean;
    /**
     * Only read by onMessageEvent, which saves it only when it is non-null.
     */
    public BaseWalletAbstract mBaseWalletAbstract;
    public FlowEncryptionDialog mSelectEncryptionDialog;


    /**
     * May return null; every use is guarded, so the chosen algorithm name is then simply not
     * displayed.
     */
    public abstract AppCompatEditText getEncryptionEditText();

    /**
     * When this returns null, no click stream is bound and the picker dialog cannot be opened by
     * this class.
     */
    public abstract View getEncryptionDialogShowView();

    @SuppressLint("WrongConstant")
    @Override
    public void backUpMnemonicSuccess(String address) {
        // The import event is logged only when the chain config is known; navigation below happens
        // either way.
        if (mBlockChainBean != null) {
            walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(mBlockChainBean.getBlockChainType(), address)));
        }
        // Clearing the task makes the main screen the only one left, and the boolean extra tells
        // it a wallet was just added.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void initInjector() {
        // Injection must come before attachView, since both presenter fields are null until the
        // component fills them.
        getFlowActivityComponent().inject(this);
        presenter.attachView(this);
        walletPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        flowAccountAddress = getIntent().getStringExtra("NEAR_ACCOUNTNAME");
        mBlockChainBean = BlockChainRegistry.getInstance().findByChainKey("flow");
        // Must run before any import call, because the presenter's plugin stays null until this
        // sets it.
        presenter.initPlugin(mBlockChainBean);
        mSelectEncryptionDialog = new FlowEncryptionDialog(this);
        if (getEncryptionEditText() != null) {
            getEncryptionEditText().setText(mSelectEncryptionDialog.getSelectedName());
        }
        if (getEncryptionEditText() != null) {
            getEncryptionEditText().setText(mSelectEncryptionDialog.getSelectedName());
        }
        // Tapping an item marks that algorithm as selected in the adapter, shows its name in the
        // field and closes the dialog.
        mSelectEncryptionDialog.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SignatureAlgorithm signatureAlgorithm = (SignatureAlgorithm) adapter.getData().get(position);
                ((FlowSelectEncryptionAdapter) adapter).setSelectedAlgorithm(signatureAlgorithm);

                if (getEncryptionEditText() != null) {
                    getEncryptionEditText().setText(mSelectEncryptionDialog.getSelectedName());
                }
                mSelectEncryptionDialog.dismiss();
            }
        });

        if (getEncryptionDialogShowView() != null) {
            // throttleFirst lets the first click through and drops further clicks for 2 seconds,
            // so a double tap opens the dialog once; bindLifecycle ends the subscription with the
            // screen.
            RxView.clicks(getEncryptionDialogShowView())
                    .throttleFirst(2L, TimeUnit.SECONDS)
                    .compose(bindLifecycle())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Void>() {
                        @Override
                        public void onApiError(ApiException e) {
                            super.onApiError(e);
                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // The isShowing check keeps a click from calling show again while the
                            // dialog is already open.
                            if (mSelectEncryptionDialog != null && !mSelectEncryptionDialog.isShowing()) {
                                mSelectEncryptionDialog.show();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the provider swap happens before any later setup that may
        // use the "BC" provider.
        installBouncyCastleProvider();
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy so that late callbacks find no view
        // attached.
        presenter.detachView();
        walletPresenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession event) {
        // Only session events of type 55 trigger a save; other types are ignored.
        if (event.getType() == 55) {
            if (mBaseWalletAbstract != null) {
                presenter.saveWallet(mBaseWalletAbstract, mBlockChainBean);
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void openMainActivity(FlowWalletInfoBean flowWalletInfoBean) {
        hideKeyboard();
        if (flowWalletInfoBean != null) {
            // Unlike backUpMnemonicSuccess, the chain type here comes from AppDataManager rather
            // than from mBlockChainBean.
            walletPresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(), flowWalletInfoBean.getAddress())));
        }
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }


    private void installBouncyCastleProvider() {
        // When no provider is registered under "BC", nothing is installed at all and the method
        // returns.
        Provider p = Security.getProvider("BC");
        if (p == null) {
            return;
        }
        // Comparing exact classes makes a repeated call a no-op, for example when a second import
        // screen is created.
        if (p.getClass().equals(BouncyCastleProvider.class)) { // has it already been replaced?
            return;
        }

        Security.removeProvider("BC");
        Security.insertProviderAt(new BouncyCastleProvider(), 1); // replace the platform's own BC provider with the bundled one
    }
}
