/*
 * Shows a menu of wallet import methods and opens a separate screen for each one by ARouter path.
 * The layout has keystore, private key, mnemonic and WIF rows. initViews hides the mnemonic row
 * and one divider. Clicks on the keystore and private key rows both arrive in onViewClicked, which
 * picks a route by the clicked view's id.
 */
package com.melnetix.module.nas.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.nas.ui.base.BaseNasActivity;

import app.core.common.res.R;
import app.core.common.res.R2;

@Route(path = "/nas/importWallet")
public class NasImportWalletActivity extends BaseNasActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView         mToolbarTitleTv;
    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView         mToolbarActionTv;
    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView        mToolbarAddIv;
    @BindView(R2.id.toolbar)
    Toolbar                   mToolbar;
    @BindView(R2.id.keystore_item_ll)
    LinearLayout              mKeystoreItemLl;
    @BindView(R2.id.privatekey_item_ll)
    LinearLayout              mPrivatekeyItemLl;
    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout              mMnenonicItemLl;
    @BindView(R2.id.wif_item_ll)
    LinearLayout              mWifItemLl;
    @BindView(R2.id.view_line2)
    View                      mViewLine2;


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
        mToolbarTitleTv.setText(R.string.import_wallet);
        // Hiding view_line2 together with the mnemonic row removes both from the list, and GONE
        // also frees their layout space, unlike INVISIBLE.
        mMnenonicItemLl.setVisibility(View.GONE);
        mViewLine2.setVisibility(View.GONE);
    }

    private void openPrivateKeyImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nas/nasImportWalletByPrivateKeyPath")
                .navigation();
    }

    /**
     * Both rows share this handler, and it tells them apart by view id; any other id falls through
     * and does nothing.
     */
    @OnClick({R2.id.keystore_item_ll, R2.id.privatekey_item_ll})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.keystore_item_ll) {
            openKeystoreImport();
        } else if (i == R.id.privatekey_item_ll) {
            openPrivateKeyImport();
        }
    }

    private void openKeystoreImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/nas/nasImportWalletByKeystorePath")
                .navigation();
    }
}
