/*
 * Shared base for the wallet-import screens. It receives the import presenter and an analytics
 * presenter by injection, attaches itself to both before the parent's own injection step, and
 * detaches them before the parent's onDestroy. initViews reads the target chain from the intent
 * and wires an algorithm-choice dialog to whatever edit text and trigger view the subclass
 * supplies. openMainActivity logs a successful import and restarts the task at the main screen.
 */
package com.melnetix.module.dalritor.ui.activity.wallet.importwallet.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.adpter.FilSelectEncryptionAdapter;
import com.melnetix.module.common.bean.applog.AppLog;
import com.melnetix.module.common.bean.applog.AppLogEvent;
import com.melnetix.module.common.bean.applog.AppLogParams;
import com.melnetix.module.common.data.db.model.dalritor.BaseDalriTorWalletInfoBean;
import com.melnetix.module.common.data.db.model.dalritor.DalriTorTestWalletInfoBean;
import com.melnetix.module.common.dialog.FilSelectEncryptionDialog;
import com.melnetix.module.common.http.subsciber.BaseSubscriber;
import com.melnetix.module.common.utils.signature.SignatureType;
import com.melnetix.module.dalritor.ui.activity.base.BaseDalriTorActivity;

import app.chain.api.ApiUrls;
import app.mvp.AnalyticsContract;
import app.mvp.AnalyticsPresenter;
import app.wallet.core.common.http.exception.ApiException;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding.view.RxView;

public abstract class DalriTorImportWalletBaseActivity extends BaseDalriTorActivity
        implements ImportWalletContracts.ImportWalletView, AnalyticsContract.AnalyticsView {

    /**
     * Filled by the component in initInjector. The presenter calls back through the
     * ImportWalletView methods and also reads blockChain from this activity for keystore imports.
     */
    @Inject
    protected DalriTorImportWalletPresenter<ImportWalletContracts.ImportWalletView> presenter;

    @Inject
    protected AnalyticsPresenter<AnalyticsContract.AnalyticsView> model;

    /**
     * Read by DalriTorImportWalletPresenter.importByKeystore, so initViews must set it before a
     * keystore import starts; it is null if the intent lacks the extra.
     */
    public String blockChain;

    /**
     * 加密算法选择项
     */
    public FilSelectEncryptionDialog mFilSelectEncryptionDialog;

    @Override
    public void initInjector() {
        getDalriTorActivityComponent().inject(this);
        this.presenter.attachView(this);
        this.model.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        this.blockChain = getIntent().getStringExtra("blockchain");
        mFilSelectEncryptionDialog = new FilSelectEncryptionDialog(this);
        // Either abstract getter may return null; each step that depends on it is then skipped
        // rather than failing.
        if (this.getEncryptionEditText() != null){
            this.getEncryptionEditText().setText(mFilSelectEncryptionDialog.getSelectedName());
        }
        this.mFilSelectEncryptionDialog.setItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Assumes the adapter holds SignatureType items and is a
                // FilSelectEncryptionAdapter; either cast throws otherwise.
                SignatureType item = (SignatureType) adapter.getData().get(position);
                FilSelectEncryptionAdapter filAdapter = (FilSelectEncryptionAdapter) adapter;
                filAdapter.setSelectedAlgorithm(item);

                if (DalriTorImportWalletBaseActivity.this.getEncryptionEditText() != null){
                    DalriTorImportWalletBaseActivity.this.getEncryptionEditText().setText(DalriTorImportWalletBaseActivity.this.mFilSelectEncryptionDialog.getSelectedName());
                }
                DalriTorImportWalletBaseActivity.this.mFilSelectEncryptionDialog.dismiss();
            }
        });
        if (this.getEncryptionDialogShowView() != null) {
            // clicks on the trigger view are throttled to one per 2 seconds
            RxView.clicks(this.getEncryptionDialogShowView()).throttleFirst(2L, TimeUnit.SECONDS).compose(bindLifecycle()).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<Void>() {
                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                }

                @Override
                public void onNext(Void aVoid) {
                    // This check keeps a click from showing the dialog again while it is already
                    // open.
                    if (mFilSelectEncryptionDialog != null && !mFilSelectEncryptionDialog.isShowing()) {
                        mFilSelectEncryptionDialog.show();
                    }
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        // Detaching first stops the presenters from calling back into a view that is being
        // destroyed.
        presenter.detachView();
        model.detachView();
        super.onDestroy();
    }

    /**
     * 成功打开主界面
     * @param baseDalriTorWalletInfoBean 钱包
     */
    @SuppressLint("WrongConstant")
    @Override
    public void openMainActivity(BaseDalriTorWalletInfoBean baseDalriTorWalletInfoBean) {
        hideKeyboard();

        if (baseDalriTorWalletInfoBean != null) {
            // The log type is 30 for a DalriTorTestWalletInfoBean and 25 for any other bean. A
            // null bean skips logging but still navigates.
            int type = 25;
            if (baseDalriTorWalletInfoBean instanceof DalriTorTestWalletInfoBean){
                type = 30;
            }
            model.uploadAppLog(new AppLog(AppLogEvent.IMPORTWALLET.getEvent(), new AppLogParams(type, baseDalriTorWalletInfoBean.getAddress())));
        }
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
        // pressing back on the main screen cannot return to the import flow; CREATE_WALLET_SUCCESS
        // is passed as true.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/Main").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).withBoolean("CREATE_WALLET_SUCCESS", true).navigation();
    }


    /**
     * 打开条款网页
     */
    @Override
    public void openPolicyWebViewActivity() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/webviewClient")
                .withString("URL", ApiUrls.privacyPolicyUrl()).navigation();
    }

    /**
     * Returns the field that shows the chosen algorithm name, or null if the screen has none.
     */
    public abstract AppCompatEditText getEncryptionEditText();
    /**
     * Returns the view whose clicks open the algorithm dialog, or null for no trigger.
     */
    public abstract View getEncryptionDialogShowView();
}
