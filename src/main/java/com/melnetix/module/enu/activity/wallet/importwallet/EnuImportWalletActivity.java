/*
 * Offers the ways to import an ENU account, showing only the private-key option. initViews hides
 * the keystore and mnemonic rows along with view1 and view2, and a click on the private-key row
 * opens the private-key import route.
 */
package com.melnetix.module.enu.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.enu.R;
import com.melnetix.module.enu.R2;
import com.melnetix.module.enu.activity.base.BaseEnuActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description: 选择导入钱包方式
 */

@Route(path = "/enu/importWallet")
public class EnuImportWalletActivity extends BaseEnuActivity {


    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout mKeystoreItemLl;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout mPrivatekeyItemLl;
    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout mMnenonicItemLl;
    @BindView(R2.id.view1)
    View mView1;
    @BindView(R2.id.view2)
    View mView2;

    /**
     * 返回界面布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importwallet;
    }

    /**
     * 返回 toolbar
     */
    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * 界面初始化
     */
    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_enu_account);

        // The layout holds all three import rows; hiding the other two and both extra views leaves
        // only the private-key row visible.
        mKeystoreItemLl.setVisibility(View.GONE);
        mMnenonicItemLl.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
    }

    @OnClick(R2.id.privatekey_item_ll)
    public void onViewClicked(View view) {
        int i = view.getId();
        // The id is compared with if because library R ids are not constants; only the private-key
        // row is bound to this handler.
        if (i == R.id.privatekey_item_ll) {
            ARouter.getInstance().build("/enu/importByPrivateKey").navigation();
        }
    }
}
