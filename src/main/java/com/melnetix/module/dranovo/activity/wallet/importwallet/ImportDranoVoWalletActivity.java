package com.melnetix.module.dranovo.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.dranovo.activity.base.BaseDranoVoActivity;

import app.wallet.core.res.R;

/**
 * Lets the user pick how to import a DranoVo wallet: by private key or by mnemonic phrase.
 */
@Route(path = "/dranovo/importWallet")
public class ImportDranoVoWalletActivity extends BaseDranoVoActivity {

    AppCompatTextView mToolbarTitleTv;
    Toolbar mToolbar;
    LinearLayout mKeystoreItemLl;
    LinearLayout mPrivatekeyItemLl;
    LinearLayout mMnenonicItemLl;
    View mViewLine;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_importwallet;
    }

    @Override
    public Toolbar getToolbar() {
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }
        return mToolbar;
    }

    @Override
    public void initViews() {
        mToolbarTitleTv = findViewById(R.id.toolbar_title_tv);
        getToolbar();
        mKeystoreItemLl = findViewById(R.id.keystore_item_ll);
        mPrivatekeyItemLl = findViewById(R.id.privatekey_item_ll);
        mMnenonicItemLl = findViewById(R.id.mnenonic_item_ll);
        mViewLine = findViewById(R.id.view_line1);
        mPrivatekeyItemLl.setOnClickListener(this::onViewClicked);
        mMnenonicItemLl.setOnClickListener(this::onViewClicked);

        mToolbarTitleTv.setText(R.string.import_wallet);
        mKeystoreItemLl.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mPrivatekeyItemLl.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.privatekey_item_ll) {
            ARouter.getInstance()
                    .build("/dranovo/importByPrivateKey")
                    .navigation();
        } else if (viewId == R.id.mnenonic_item_ll) {
            ARouter.getInstance()
                    .build("/dranovo/vaporImportByMn")
                    .navigation();
        }
    }
}
