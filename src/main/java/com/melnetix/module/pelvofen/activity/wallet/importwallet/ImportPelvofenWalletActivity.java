/*
 * Lists the import methods for one chain. Each tap opens the matching import route and passes on,
 * unchanged, the "blockchain" extra this screen was started with. The keystore entry leads to
 * ImportPelvofenByKeystoreActivity, and the other-chain entry leads to a route in the main module.
 */
package com.melnetix.module.pelvofen.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.pelvofen.activity.base.BasePelvofenActivity;

import app.wallet.module.pelvofen.R;
import app.wallet.module.pelvofen.R2;

@Route(path = "/pelvofen/importWallet")
public class ImportPelvofenWalletActivity extends BasePelvofenActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;

    @BindView(R2.id.toolbar_action_tv)
    AppCompatTextView mToolbarActionTv;

    @BindView(R2.id.toolbar_add_iv)
    AppCompatImageView mToolbarAddIv;

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    @BindView(R2.id.keystore_item_ll)
    LinearLayout mKeystoreItemLl;

    @BindView(R2.id.privatekey_item_ll)
    LinearLayout mPrivatekeyItemLl;

    @BindView(R2.id.mnenonic_item_ll)
    LinearLayout mMnenonicItemLl;

    @BindView(R2.id.wif_item_ll)
    LinearLayout mWifItemLl;

    @BindView(R2.id.view_line1)
    View mViewLine;
    @BindView(R2.id.view_line2)
    View mViewLine2;
    /**
     * Declared as a plain View because only its visibility and clicks are used.
     */
    @BindView(R2.id.other_import_item_ll)
    View mOtherImportItemLl;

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
        // The other-chain entry is made visible on every start, whatever the layout declares.
        mOtherImportItemLl.setVisibility(View.VISIBLE);
    }

    /**
     * The annotation lists four ids and the method handles the same four. getIntent() is read at
     * click time, so a missing extra is passed on as null.
     */
    @OnClick({
            R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll, R2.id.keystore_item_ll,
            R2.id.other_import_item_ll
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.privatekey_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/pelvofen/importByPrivateKey")
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        } else if (id == R.id.mnenonic_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/pelvofen/pelvofenImportByMn")
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        } else if (id == R.id.keystore_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/pelvofen/pelvofenImportByKeystore")
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        } else if (id == R.id.other_import_item_ll) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/main/ImportByOtherChainActivity")
                    .withString("blockchain", getIntent().getStringExtra("blockchain"))
                    .navigation();
        }
    }

}
