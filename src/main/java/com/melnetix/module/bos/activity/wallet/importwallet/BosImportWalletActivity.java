/*
 * Shows the shared import-wallet menu layout with only the private-key option visible: the
 * keystore and mnemonic rows and the two divider views are hidden. A tap on the remaining row
 * routes to the private-key import screen.
 */
package com.melnetix.module.bos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.bos.activity.base.BaseBosActivity;

import res.R;
import res.R2;

@Route(path = "/bos/importWallet")
public class BosImportWalletActivity extends BaseBosActivity {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout mPrivatekeyItemLl;
    @BindView(R2.id.mnemonic_item_ll)
    LinearLayout mMnenonicItemLl;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout mKeystoreItemLl;
    @BindView(R2.id.view_1)
    View         mView1;
    @BindView(R2.id.view_2)
    View         mView2;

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
        mToolbarTitleTv.setText(R.string.import_bos_account);

        // GONE hides these views and also takes them out of the layout. The click annotation below
        // lists only the private-key row, so showing the other rows again would also mean adding
        // their ids there.
        mKeystoreItemLl.setVisibility(android.view.View.GONE);
        mMnenonicItemLl.setVisibility(android.view.View.GONE);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
    }

    @OnClick({R2.id.privatekey_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only one id is bound today, so this check matters only once more rows are added to the
        // annotation.
        if (id == R.id.privatekey_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/bos/importByPrivateKey").navigation();
        }
    }
}
