/*
 * Shared base for the TRX import screens. It injects an import presenter and an analytics
 * presenter, attaches this activity as their view during injection, and detaches both before the
 * activity is destroyed. Subclasses inherit two navigation callbacks: one to the main screen after
 * an import and one to the privacy policy page.
 */
package com.melnetix.module.trx.ui.activity.importwallet;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.trx.ui.activity.base.BaseTrxActivity;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import app.wallet.module.trx.R;

import javax.inject.Inject;

public abstract class ImportTrxWalletBaseActivity extends BaseTrxActivity
        implements ImportTrxWalletContract.ImportTrxWalletContractView,
        AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportTrxWalletPresenter<ImportTrxWalletContract.ImportTrxWalletContractView> presenterInjector;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> appLogTracker;

    @Override
    public void initInjector() {
        super.initInjector();
        // Fields are injected before attachView is called, because attaching uses the injected
        // presenters.
        getTrxActivityComponent().inject(this);
        presenterInjector.attachView(this);
        appLogTracker.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy, so neither one keeps a view that is
        // going away.
        presenterInjector.detachView();
        appLogTracker.detachView();
        super.onDestroy();
    }

    @Override
    public void openMainActivity(TrxWalletInfoBean trxWalletInfoBean) {
        hideKeyboard();
        // The analytics event needs the wallet address, so a null wallet skips logging but still
        // navigates.
        if (trxWalletInfoBean != null) {
            appLogTracker.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(8, trxWalletInfoBean.getAddress())));
        }

        // NEW_TASK together with CLEAR_TASK removes the import screens from the back stack, and
        // CREATE_WALLET_SUCCESS is passed as true for the main screen to read.
        ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        // Opens the privacy policy URL through the web view route, sliding in from the bottom
        // while this screen fades out.
        ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }
}
