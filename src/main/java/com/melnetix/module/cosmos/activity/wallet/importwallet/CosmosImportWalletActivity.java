/*
 * Shows the list of import methods for the chain named by the "blockchain" intent extra, and each
 * clickable row opens an import route with that same extra. initViews always hides the keystore
 * row and its divider. For the exact value "terra" it hides the other-chain row and shows a row
 * for terra private-key import; any other value, including null, does the reverse.
 */
package com.melnetix.module.cosmos.activity.wallet.importwallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melnetix.module.cosmos.activity.base.BaseCosmosActivity;

import app.shared.core.resources.R;

@Route(path = "/cosmos/importWallet")
public class CosmosImportWalletActivity extends BaseCosmosActivity {


    @BindView(2131428355)
    AppCompatTextView mToolbarTitleTv;
    @BindView(2131428341)
    Toolbar           mToolbar;
    @BindView(2131427942)
    LinearLayout      mKeystoreItemLl;
    @BindView(2131428106)
    LinearLayout      mPrivatekeyItemLl;
    @BindView(2131428021)
    LinearLayout      mMnenonicItemLl;
    @BindView(2131428519)
    LinearLayout mWifItemLl;
    @BindView(2131428520)
    AppCompatTextView mWifItemTv;
    @BindView(2131428482)
    View              mViewLine;
    @BindView(2131428485)
    View              mViewLine4;
    @BindView(2131428070)
    LinearLayout      mImportByOtherChainLl;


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
        // The keystore row is hidden and is not in the click list, so it has no handler even if it
        // became visible.
        mKeystoreItemLl.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
        mViewLine4.setVisibility(View.VISIBLE);
        String blockChain = getIntent().getStringExtra("blockchain");
        // This is an exact, case-sensitive match on the extra, so "Terra" or a null extra takes
        // the else branch.
        if ("terra".equals(blockChain)) {
            mImportByOtherChainLl.setVisibility(View.GONE);
            mWifItemLl.setVisibility(View.VISIBLE);
            mWifItemTv.setText(R.string.import_by_terra_station_privatekey);
        } else {
            mImportByOtherChainLl.setVisibility(View.VISIBLE);
            mWifItemLl.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatch compares getId against R.id names, so an id that matches none of the four branches
     * does nothing.
     */
    @OnClick({2131428106, 2131428021, 2131428070, 2131428519})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.privatekey_item_ll) {
            openPrivateKeyImport();
        } else if (id == R.id.mnenonic_item_ll) {
            openMnemonicImport();
        } else if (id == R.id.other_import_item_ll) {
            openOtherChainImport();
        } else if (id == R.id.wif_item_ll) {
            openTerraPrivateKeyImport();
        }
    }

    private void openMnemonicImport() {
        // Each navigation reads the extra again and forwards it unchanged; a missing extra is
        // forwarded as null.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cosmos/importByMn").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }

    private void openOtherChainImport() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cosmos/importWalletByOtherChainPath").withString("blockchain", getIntent().getStringExtra("blockchain")).navigation();
    }

    private void openPrivateKeyImport() {
        // This is the route declared on CosmosImportByPrivateKeyActivity, which resolves the chain
        // from this same "blockchain" extra.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/cosmos/importByPrivateKey")
                .withString("blockchain", getIntent().getStringExtra("blockchain"))
                .navigation();
    }

    private void openTerraPrivateKeyImport() {
        // Reached only from the terra row, which initViews makes visible only when the extra
        // equals "terra".
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/terra/importByPrivatekey")
                .withString("blockchain", getIntent().getStringExtra("blockchain"))
                .navigation();
    }
}
