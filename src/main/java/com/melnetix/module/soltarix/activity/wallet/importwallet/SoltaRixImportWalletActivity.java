package com.melnetix.module.soltarix.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.eosforce.activity.base.BaseSoltaRixActivity;

import app.wallet.modules.soltarix.R;

/**
 * The ways to import a SoltaRix account; only the private-key way is offered.
 */
@Route(path = "/soltarix/importWallet")
public class SoltaRixImportWalletActivity extends BaseSoltaRixActivity {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    LinearLayout mPrivatekeyItemLl;
    LinearLayout mMnenonicItemLl;
    LinearLayout mKeystoreItemLl;
    View mView1;
    View mView2;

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
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        mToolbar = findViewById(R.id.toolbar);
        mPrivatekeyItemLl = findViewById(R.id.privatekey_item_ll);
        mMnenonicItemLl = findViewById(R.id.mnenonic_item_ll);
        mKeystoreItemLl = findViewById(R.id.keystore_item_ll);
        mView1 = findViewById(R.id.view_line1);
        mView2 = findViewById(R.id.view_line2);

        mToolbarTitleTv.setText(String.format(getString(R.string.import_chain_account), "SoltaRix"));
        mKeystoreItemLl.setVisibility(View.GONE);
        mMnenonicItemLl.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
        mPrivatekeyItemLl.setOnClickListener(v -> ARouter.getInstance().build("/soltarix/importByPrivateKey").navigation());
    }
}
