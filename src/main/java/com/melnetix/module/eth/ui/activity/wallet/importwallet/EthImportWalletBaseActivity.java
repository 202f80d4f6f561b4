package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import blockchain.config.BlockChainRegistry;

/**
 * Shared base for the Ethereum-style import screens (mnemonic, private key, keystore). The chain
 * comes from the "blockchain" extra and picks the presenter's plugin.
 */
public abstract class EthImportWalletBaseActivity extends BaseEthActivity
        implements ImportWalletContract.ImportWalletView, AnalyticsContract.AnalyticsView {

    @Inject
    EthImportWalletPresenter<ImportWalletContract.ImportWalletView> presenter;
    @Inject
    AnalyticsPresenter<AnalyticsContract.AnalyticsView> basePresenter;

    public BlockChainBean mBlockChainBean;

    @Override
    public void initInjector() {
        getEthActivityComponent().injectEthImportWalletBaseActivity(this);
        presenter.attachView(this);
        basePresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mBlockChainBean = BlockChainRegistry.getInstance().findByChainName(getIntent().getStringExtra("blockchain"));
        if (mBlockChainBean != null) {
            presenter.initPlugin(mBlockChainBean);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        basePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void backUpMnemonicSuccess(String address) {
        hideKeyboard();
        if (mBlockChainBean != null) {
            basePresenter.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(mBlockChainBean.getBlockChainType(), address)));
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
}
