/*
 * Base screen for wallet import. It receives an import presenter and an analytics logger by
 * injection, attaches itself to both in initInjector and detaches them in onDestroy. The presenter
 * calls openMainActivity after a successful save, and that method logs the import and restarts
 * navigation at the main screen. openPolicyWebViewActivity opens the privacy policy URL in a web
 * view screen.
 */
package com.melnetix.module.ont.ui.wallet.importwallet.base;

import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.ont.OntWalletInfoBean;
import com.melnetix.module.ont.ui.base.BaseOntActivity;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public abstract class OntImportWalletBaseActivity extends BaseOntActivity
        implements ImportWalletContract.ImportWalletView, AnalyticsContract.AnalyticsView {

    @Inject
    protected OntImportWalletPresenter<ImportWalletContract.ImportWalletView> presenter;

    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogger;

    @Override
    public void initInjector() {
        super.initInjector();
        getOntActivityComponent().injectOntImportWalletBaseActivity(this);

        // Both fields stay null until the component injects them, so the attachView calls must
        // come after the inject call.
        this.presenter.attachView(this);
        this.appLogger.attachView(this);
    }

    @Override
    public void onDestroy() {
        // The presenters are detached before the superclass teardown runs.
        presenter.detachView();
        appLogger.detachView();
        super.onDestroy();
    }

    @Override
    public void openMainActivity(OntWalletInfoBean walletInfoBean) {
        hideKeyboard();
        // A null bean skips only the log entry; navigation to the main screen still happens.
        if (walletInfoBean != null) {
            appLogger.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(5, walletInfoBean.getAddress())));
        }

        // NEW_TASK together with CLEAR_TASK empties the task's back stack, so pressing back on the
        // main screen cannot return to the import screens. The target also receives
        // CREATE_WALLET_SUCCESS set to true.
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter
                .getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }
}
