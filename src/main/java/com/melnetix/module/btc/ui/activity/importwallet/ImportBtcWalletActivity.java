/*
 * Screen at route /btc/importWallet that lists the ways to import a wallet. ButterKnife fills its
 * three view fields, initViews sets the toolbar title, and a tap on the mnemonic row opens
 * /btc/importWalletByMnCodePath through ARouter. The layout and toolbar reach the base activity
 * through the two overrides.
 */
package com.melnetix.module.btc.ui.activity.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.btc.ui.activity.base.BaseBtcActivity;

import app.wallet.core.res.R;

/**
 * @Description: 导入钱包类型
 */
@Route(path = "/btc/importWallet")
public class ImportBtcWalletActivity extends BaseBtcActivity{

    @BindView(R.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mnenonic_item_ll)
    LinearLayout mMnenonicItemLl;

    @Override
    public int getLayoutId() {
        return R.layout.btc_activity_importwallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv.setText(R.string.import_wallet);
    }

    @OnClick(R.id.mnenonic_item_ll)
    public void onViewClicked(View view) {
        // The @OnClick annotation binds only the mnemonic row, so any other id reaches no branch
        // here and does nothing.
        if (view.getId() == R.id.mnenonic_item_ll){
            ARouter.getInstance()
                    .build("/btc/importWalletByMnCodePath")
                    .navigation();
        }
    }
}
