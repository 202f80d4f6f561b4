/*
 * Shows the shared import-wallet layout for Telos with only the private-key option left visible,
 * and opens the private-key import screen when that row is tapped.
 */
package com.melnetix.module.telos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.telos.activity.base.BaseTelosActivity;
import com.wallet.app.telos.R;
import com.wallet.app.telos.R2;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/telos/importWallet")
public class TelosImportWalletActivity extends BaseTelosActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar           mToolbar;
    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout      mMnenonicItemLl;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout      mKeystoreItemLl;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout      mPrivatekeyItemLl;
    @BindView(R2.id.view1)
    View mView1;
    @BindView(R2.id.view2)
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
        // The layout is shared, so the mnemonic and keystore rows and both separator views are
        // hidden below.
        mToolbarTitleTv.setText(R.string.import_telos_account);

        // Only the private key import is offered here
        mMnenonicItemLl.setVisibility(View.GONE);
        mKeystoreItemLl.setVisibility(View.GONE);
        mView1.setVisibility(View.GONE);
        mView2.setVisibility(View.GONE);
    }
    /**
     * Only the private-key row is bound to clicks; the other rows are gone, so they get no
     * handler. The import screen opens as a normal navigation, and nothing is returned here.
     */
    @OnClick({R2.id.privatekey_item_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (R.id.privatekey_item_ll == id) {
            ARouter.getInstance()
                   .build("/telos/importByPrivateKey")
                   .navigation();
        }
    }
}
