/*
 * Base for the NEO import screens. It injects the import and analytics presenters, then attaches
 * itself to both before the superclass's initInjector runs. It detaches both in onDestroy before
 * the superclass teardown. It also implements the view callbacks that the presenter calls.
 */
package com.melnetix.module.neo.ui.activity.importneowallet.base;

import android.content.Intent;

import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.neo.NeoWalletInfoBean;
import com.melnetix.module.neo.ui.activity.base.BaseNeoActivity;

import javax.inject.Inject;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;

public abstract class NeoImportWalletBaseActivity extends BaseNeoActivity implements ImportNeoWalletContract.View2, AnalyticsContract.AnalyticsView {

    @Inject
    protected ImportNeoWalletPresenter<ImportNeoWalletContract.View2> presenter;

    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> logPresenter;

    @Override
    public void initInjector() {
        // Injection must come first, because attachView is called on the injected fields.
        getNeoActivityComponent().inject(this);
        presenter.attachView(this);
        logPresenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void openMainActivity(NeoWalletInfoBean bean) {
        hideKeyboard();
        if (null != bean) {
            // An import event carrying the wallet address is uploaded only when a wallet bean is
            // given.
            AppLog ontWallet = new AppLog(AppLogEvent.IMPORTWALLET.getEvent(),
                    new AppLogParams(2, bean.getAddress()));
            logPresenter.uploadAppLog(ontWallet);
        }
        // NEW_TASK combined with CLEAR_TASK clears this screen and the rest of the back stack, so
        // Back from the main screen does not return to the import form.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }

    @Override
    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        logPresenter.detachView();
        super.onDestroy();
    }
}
