/*
 * Base screen for importing a wallet. It gets an import presenter and an analytics logger injected
 * and binds both to itself. It also handles the two navigation requests from the import view
 * contract: opening the main screen after an import and opening the privacy-policy page. The class
 * is abstract, so a concrete import screen extends it.
 */
package com.melnetix.module.ft.ui.wallet.importwallet.base;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.ft.FTWalletInfoBean;
import com.melnetix.module.ft.ui.base.BaseFTActivity;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;

public abstract class FTImportWalletBaseActivity extends BaseFTActivity implements  ImportWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportWalletPresenter<ImportWalletContract.View2> presenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogger;

    @Override
    public void initInjector() {
        // Injection has to run first, because both presenter fields are null until the component
        // fills them and attachView would fail on them.
        getFTActivityComponent().inject(this);
        this.presenter.attachView(this);
        this.appLogger.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before the superclass teardown, so they stop referring to
        // this activity once it is destroyed.
        presenter.detachView();
        appLogger.detachView();
        super.onDestroy();
    }

    @Override
    public void openMainActivity(FTWalletInfoBean ftWalletInfoBean) {
        hideKeyboard();
        if (ftWalletInfoBean != null) {
            // The import event is logged only when a wallet is passed; the navigation below still
            // happens when it is null.
            appLogger.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(21, ftWalletInfoBean.getAddress())));
        }
        // NEW_TASK together with CLEAR_TASK drops the whole current task, so Back from the main
        // screen cannot return to the import screens. CREATE_WALLET_SUCCESS is set to true for the
        // main route to read.
        ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .navigation();
    }
}
