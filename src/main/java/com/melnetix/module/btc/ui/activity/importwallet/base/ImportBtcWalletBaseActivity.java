/*
 * Shared base for the BTC wallet import screens. It takes an injected import presenter and an
 * analytics presenter, attaches both to itself after injection, and detaches them when the
 * activity is destroyed. When the presenter reports a finished import, it logs an import event
 * with the wallet's active address and then routes to the main screen in a new task. It can also
 * open the privacy policy page in a web view.
 */
package com.melnetix.module.btc.ui.activity.importwallet.base;

import android.content.Intent;

import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public abstract class ImportBtcWalletBaseActivity extends BaseBtcActivity implements ImportWalletContract.ImportWalletView, AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportBtcWalletPresenter<ImportWalletContract.ImportWalletView> presenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> analyticsPresenter;
    @Override
    public void initInjector() {
        super.initInjector();
        // Injection has to run before the attach calls, because both presenter fields stay null
        // until the component fills them.
        getBtcActivityComponent().inject(this);
        presenter.attachView(this);
        analyticsPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the base teardown runs, which pairs with the attach
        // calls in initInjector.
        presenter.detachView();
        analyticsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openMainActivity(BtcWalletInfoBean walletInfoBean) {
        hideKeyboard();
        // A null wallet skips only the analytics log. Navigation to the main screen happens either
        // way.
        if (walletInfoBean != null) {
            analyticsPresenter.uploadAppLog(new AppLog(
                    AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(6, walletInfoBean.getActiveAddress())));
        }
        // NEW_TASK together with CLEAR_TASK removes the import screens from the back stack, so
        // Back on the main screen cannot return here. CREATE_WALLET_SUCCESS is passed as true for
        // the main screen to read.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        // Opens the web view route with the URL extra taken from ApiUrls.privacyPolicyUrl().
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }
}
