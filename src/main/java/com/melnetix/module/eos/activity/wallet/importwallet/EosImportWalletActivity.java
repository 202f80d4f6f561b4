/*
 * Entry screen for importing an account that offers two choices, private key or mnemonic, and
 * opens the matching route when one is tapped. Its presenter is attached in initInjector and
 * detached in onDestroy; otherwise the screen only sets the toolbar title.
 */
package com.melnetix.module.eos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.eos.activity.base.BaseEosActivity;

import javax.inject.Inject;

import shared.wallet.core.eos.R;
import shared.wallet.core.eos.R2;

@Route(path = "/eos/importWallet")
public class EosImportWalletActivity extends BaseEosActivity implements EosImportWalletContract.View2 {

    @Inject
    EosImportWalletPresenter<EosImportWalletContract.View2> presenter;

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar            mToolbar;
    @BindView(R2.id.import_by_privatekey_ll)
    LinearLayout       mImportByPrivatekeyLl;
    @BindView(R2.id.import_by_mn_ll)
    LinearLayout       mImportByMnLl;

    @Override
    public int getLayoutId() {
        return R.layout.eos_importwallet_activity;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initInjector() {
        // presenter is null until inject(this) runs, so the order of these two calls must stay.
        getEosActivityComponent().inject(this);
        presenter.attachView(this);
        super.initInjector();
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_eos_account);
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }


    /**
     * The annotation needs the R2 constants, while the body compares against R.id at runtime; an
     * if chain is used because R ids in a library module are not constants and cannot appear in a
     * switch.
     */
    @OnClick({R2.id.import_by_privatekey_ll, R2.id.import_by_mn_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Any other id falls through and does nothing.
        if (id == R.id.import_by_privatekey_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/importByPrivateKey").navigation();
        } else if (id == R.id.import_by_mn_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/eos/importByMn").navigation();
        }
    }
}
