/*
 * Every Torrenix import screen relies on this base to attach the import and analytics presenters
 * after injection and to detach them before destruction. When an import succeeds, openMainActivity
 * logs an import event for the wallet and restarts the main screen in a fresh task.
 * openPolicyWebViewActivity opens the privacy policy page in an in-app web view.
 */
package com.melnetix.module.torrenix.ui.activity.importwallet;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.torrenix.TorrenixWalletInfoBean;
import com.melnetix.module.torrenix.ui.activity.base.BaseTorrenixActivity;

import javax.inject.Inject;

import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.chain.api.ApiUrls;
import lib.wallet.core.zilliqa.R;

/**
 * Shared base for Torrenix import screens. It injects the import and analytics presenters and
 * attaches this activity as their view.
 */
public abstract class ImportTorrenixWalletBaseActivity extends BaseTorrenixActivity implements ImportTorrenixWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportTorrenixWalletPresenter<ImportTorrenixWalletContract.View2> presenter;
    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

    @Override
    public void initInjector() {
        // The component must inject the fields before attachView is called, because both
        // presenters are null until then.
        super.initInjector();
        getTorrenixActivityComponent().inject(this);
        presenter.attachView(this);
        logPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy, so no late presenter callback
        // reaches a destroyed view.
        presenter.detachView();
        logPresenter.detachView();
        super.onDestroy();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void openMainActivity(TorrenixWalletInfoBean wallet) {
        hideKeyboard();
        // A null wallet skips only the log upload; navigation to the main screen still happens.
        if (wallet != null) {
            logPresenter.uploadAppLog(new AppLog(
                    AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(13, wallet.getAddress())
            ));
        }
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the main screen
        // cannot return to the import flow.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true)
                .navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        // The policy page slides in from the bottom while this screen fades out.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl())
                .withOptionsCompat(ActivityOptionsCompat.makeCustomAnimation(
                        this,
                        R.anim.anim_slide_in_from_bottom,
                        R.anim.anim_fade_out
                ))
                .navigation();
    }
}
