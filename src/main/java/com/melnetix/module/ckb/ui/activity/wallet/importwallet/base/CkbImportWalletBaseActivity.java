/*
 * Base screen for importing a CKB wallet. It reads a chain name from the launching intent and
 * resolves it to a BlockChainBean, which the injected presenter uses to pick the matching plugin.
 * The presenter reports back through openMainActivity or backUpMnemonicSuccess. Each of those
 * uploads an import log event when it has the data and restarts the main screen on a cleared task.
 * Both presenters are attached in initInjector and detached in onDestroy, so view callbacks only
 * arrive in between.
 */
package com.melnetix.module.ckb.ui.activity.wallet.importwallet.base;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.melnetix.module.ckb.ui.activity.base.BaseCkbActivity;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.ckb.CkbWalletInfoBean;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import blockchain.config.BlockChainRegistry;
import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.AppDataManager;
import com.melnetix.module.common.widgets.session.WalletSession;

public abstract class CkbImportWalletBaseActivity extends BaseCkbActivity implements CkbImportWalletBaseContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected CkbImportWalletBasePresenter<CkbImportWalletBaseContract.View2> presenter;

    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView>      appLogger;

    /**
     * Wallet saved when a type 55 session event arrives; while it is null that event is ignored.
     */
    public BaseWalletAbstract   mBaseWalletAbstract;
    public BlockChainBean       mBlockChainBean;

    @Override
    public void initInjector() {
        // Injection must come first, because presenter and appLogger are null until Dagger fills
        // them and attachView would fail.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        appLogger.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        // The lookup result goes to initPlugin as is, and initPlugin reads its chain, so the extra
        // must name a chain the registry knows.
        String blockChain = getIntent().getStringExtra("blockchain");
        mBlockChainBean = BlockChainRegistry.getInstance().findByChainName(blockChain);
        presenter.initPlugin(mBlockChainBean);
    }

    @Override
    public void onDestroy() {
        // After detaching, the presenter's isViewAttached checks drop save callbacks that arrive
        // after the screen is gone.
        presenter.detachView();
        appLogger.detachView();
        super.onDestroy();
    }

    @Override
    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void openMainActivity(CkbWalletInfoBean walletInfoBean) {
        hideKeyboard();
        // Here the chain type for the log comes from the global AppDataManager, whereas
        // backUpMnemonicSuccess takes it from mBlockChainBean.
        if (null != walletInfoBean) {
            appLogger.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(AppDataManager.getInstance().getBlockChain().getBlockChainType(), walletInfoBean.getAddress())));
        }
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the import
        // screens, and CREATE_WALLET_SUCCESS tells the main screen a wallet was just added.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void backUpMnemonicSuccess(String address) {
        if (null != mBlockChainBean) {
            appLogger.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(mBlockChainBean.getBlockChainType(), address)));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WalletSession walletSession) {
        // Any session type other than 55 falls to default and does nothing.
        switch (walletSession.getType()) {
            // event type 55: save the wallet held by this screen
            case 55:
                if (null != mBaseWalletAbstract)
                    presenter.backUpWallet(mBaseWalletAbstract, mBlockChainBean);
                break;
            default:
                break;
        }
    }
}
