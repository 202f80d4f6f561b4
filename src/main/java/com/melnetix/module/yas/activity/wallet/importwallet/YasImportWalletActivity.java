/*
 * Shows the import-method menu cut down to its private-key row: initViews hides the keystore and
 * mnemonic rows and the views view_1 and view_2. A click on the remaining row opens the
 * private-key import route. No presenter is injected here.
 */
package com.melnetix.module.yas.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.module.yas.R;
import com.app.module.yas.R2;
import com.melnetix.module.yas.activity.base.BaseYasActivity;

/**
 * 导入钱包界面
 */

@Route(path = "/yas/importWallet")
public class YasImportWalletActivity extends BaseYasActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout      mPrivatekeyItemLl;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout      mKeystoreItemLl;
    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout      mMnenonicItemLl;
    @BindView(R2.id.view_1)
    View              mView1;
    @BindView(R2.id.view_2)
    View              mView2;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {

        mToolbarTitleTv.setText(R.string.import_yas_account);
        // These four views are hidden at runtime, so the layout itself still contains them.
        mKeystoreItemLl.setVisibility(View.GONE);
        mMnenonicItemLl.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
    }


    /**
     * Only the private-key row is bound to clicks, and the id check inside matches that single
     * row.
     */
    @OnClick(R2.id.privatekey_item_ll)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.privatekey_item_ll) {
            ARouter.getInstance().build("/yas/importByPrivateKey").navigation();
        }
    }
}
