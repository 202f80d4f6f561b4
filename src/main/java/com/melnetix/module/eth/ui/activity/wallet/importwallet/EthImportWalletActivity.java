/*
 * Shows the menu of ways to import a wallet for the chain named in the intent's blockchain extra,
 * and opens the chosen import screen. initViews sets the title, shows the cross-chain row when the
 * registry marks that chain for cross import, and hides the keystore row for a fixed set of chain
 * names. Each tap is matched by view ID and forwarded, with the same blockchain extra, to a routed
 * screen.
 */
package com.melnetix.module.eth.ui.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.eth.ui.activity.base.BaseEthActivity;

import blockchain.config.BlockChainRegistry;
import app.core.shared.res.R2;
import app.core.shared.res.R;

/**
 * Registered with ARouter under this path. Callers must pass a blockchain string extra, because
 * initViews and each of the four open methods read it.
 */
@Route(path = "/eth/importWallet")
public class EthImportWalletActivity extends BaseEthActivity {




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
    /**
     * Divider that is hidden together with the keystore row.
     */
    @BindView(R2.id.view_line1)
    View mLine1;
    /**
     * Divider that is shown together with the cross-chain row.
     */
    @BindView(R2.id.view_line4)
    View mLine4;
    @BindView(R2.id.other_import_item_ll)
    LinearLayout mOtherImportItemLl;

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

        // A chain name the registry does not know gives null. The cross-chain row then keeps
        // whatever visibility the layout gives it.
        BlockChainBean bls = BlockChainRegistry.getInstance().findByChainName(getIntent().getStringExtra("blockchain"));
        if (bls != null && bls.isCrossImport()) {
            // 显示跨链导入
            mOtherImportItemLl.setVisibility(View.VISIBLE);
            mLine4.setVisibility(View.VISIBLE);
        }

        // Names are matched exactly and case-sensitively. For example, "bsc" or "polygon" hides
        // the keystore row and its divider, while a name outside the list, such as "eth", keeps
        // all rows.
        switch (getIntent().getStringExtra("blockchain")){
            case "bsc":
                //隐藏keystore导入
                mKeystoreItemLl.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                break;
            case "heco":
            case "fantom":
            case "daldalin":
            case "polygon":
            case "rsk":
                //隐藏keystore导入
                mKeystoreItemLl.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                break;
            default:
                break;
        }



    }

    @OnClick({R2.id.keystore_item_ll, R2.id.privatekey_item_ll, R2.id.mnenonic_item_ll, R2.id.other_import_item_ll})
    public void onViewClicked(View view) {
        // An ID that matches none of the four branches does nothing.
        if (view.getId() == R.id.keystore_item_ll) {
            openKeystoreImport();
        } else if (view.getId() == R.id.privatekey_item_ll) {
            openPrivateKeyImport();
        } else if (view.getId() == R.id.mnenonic_item_ll) {
            openMnImport();
        } else if (view.getId() == R.id.other_import_item_ll) {
            openOtherChainImport();
        }
    }

    private void openPrivateKeyImport() {
        // Each open method reads the blockchain extra again at click time and passes it on under
        // the same key.
        ARouter.getInstance().build("/eth/importByPrivateKey").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }

    private void openKeystoreImport() {
        ARouter.getInstance().build("/eth/importByKeystore").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }

    private void openMnImport() {
        ARouter.getInstance().build("/eth/importByMn").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }

    private void openOtherChainImport() {
        ARouter.getInstance().build("/eth/importByOtherChain").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }
}
