/*
 * Common base for the wallet import screens. It injects an import presenter and an analytics
 * presenter, attaches the activity to both, and detaches both in onDestroy. It also provides two
 * navigation callbacks: one goes to the main screen after an import, and one opens the privacy
 * policy page.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.nas.NasWalletInfoBean;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.core.common.res.R;

public abstract class NasImportWalletBaseActivity extends BaseNasActivity implements ImportWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportWalletPresenter<ImportWalletContract.View2> importPresenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView>       appLogger;

    @Override
    public void initInjector() {
        // Injection has to come before attachView, because both presenter fields stay null until
        // the component fills them.
        getNasActivityComponent().inject(this);
        importPresenter.attachView(this);
        appLogger.attachView(this);
        super.initInjector();
    }

    @Override
    public void onDestroy() {
        importPresenter.detachView();
        appLogger.detachView();
        super.onDestroy();
    }

    /**
     * The import event and the wallet address are logged only when walletInfo is non-null.
     * NEW_TASK combined with CLEAR_TASK discards the existing task, import screens included, so
     * back cannot return to them, and the main screen receives CREATE_WALLET_SUCCESS as true.
     */
    @Override
    public void openMainActivity(NasWalletInfoBean walletInfo) {
        hideKeyboard();
        if (walletInfo != null) {
            appLogger.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(9, walletInfo.getAddress())));
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();

    }

    /**
     * Opens the web view route with the privacy policy URL, sliding the new screen in from the
     * bottom while this one fades out.
     */
    @Override
    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .withOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(this, R.anim.anim_slide_in_from_bottom, R.anim.anim_fade_out))
                .navigation();
    }
}
