/*
 * Shows the import-method chooser for Vapor wallets, reachable through ARouter at
 * /vapor/importWallet. It reuses the shared import layout, hides the keystore and private-key
 * rows, and sends a tap on the mnemonic row to the mnemonic import page.
 */
package com.melnetix.module.vapor.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.vapor.activity.base.BaseVaporActivity;

import app.wallet.core.res.R;

@Route(path = "/vapor/importWallet")
public class ImportVaporWalletActivity extends BaseVaporActivity {

    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428342)
    AppCompatTextView mToolbarActionTv;
    @BindView(2131428343)
    AppCompatImageView mToolbarAddIv;
    @BindView(2131428341)
    Toolbar mToolbar;
    @BindView(2131427942)
    LinearLayout mKeystoreItemLl;
    @BindView(2131428106)
    LinearLayout mPrivatekeyItemLl;
    @BindView(2131428021)
    LinearLayout mMnenonicItemLl;
    @BindView(2131428519)
    LinearLayout mWifItemLl;
    @BindView(2131428482)
    View mViewLine;
    @BindView(2131428483)
    View mViewLine2;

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
        // Only the mnemonic and WIF rows stay visible. The first divider is hidden along with the
        // keystore row, while the second divider is left as it is.
        mToolbarTitleTv.setText(R.string.import_wallet);
        mKeystoreItemLl.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mPrivatekeyItemLl.setVisibility(View.GONE);
    }

    /**
     * Both the private-key row and the mnemonic row are wired to this handler, but a private-key
     * tap does nothing here, and that row is hidden anyway.
     */
    @OnClick({2131428106, 2131428021})
    public void onViewClicked(View view) {
        int i = view.getId();
        // only the mnemonic entry opens an import page
        if (i != R.id.privatekey_item_ll && i == R.id.mnenonic_item_ll) {
            ARouter.getInstance().build("/vapor/vaporImportByMn").navigation();
        }
    }
}
