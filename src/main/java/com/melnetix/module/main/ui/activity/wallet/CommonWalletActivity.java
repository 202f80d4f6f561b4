/*
 * Shows a chooser screen with create and import options for one blockchain, named by the
 * "blockchain" intent extra, and sends each tap to that chain's wallet screen through ARouter.
 * initViews looks the name up once in BlockChainRegistry and keeps both the raw name and the found
 * bean in fields. onViewClicked reads those fields later, so it depends on initViews having run
 * first. Button labels come from the bean: account wording for account-system chains, wallet
 * wording otherwise. A tap is routed first by the bean's block system to a shared family screen,
 * and otherwise to a path built from the chain's router path.
 */
package com.melnetix.module.main.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import blockchain.config.BlockChainRegistry;
import com.melnetix.module.main.R;
import com.melnetix.module.main.R2;
import com.melnetix.module.main.ui.activity.base.BaseMainActivity;

/**
 * initViews expects the chain name in the "blockchain" string extra of the intent that opens this
 * route.
 */
@Route(path = "/main/commonWallet")
public class CommonWalletActivity extends BaseMainActivity {

    @BindView(R2.id.toolbar_title_tv)
    AppCompatTextView mToolbarTitleTv;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.create_wallet_ll)
    LinearLayout mCreateWalletLl;
    @BindView(R2.id.import_wallet_ll)
    LinearLayout mImportWalletLl;
    @BindView(R2.id.create_wallet_tv)
    AppCompatTextView mCreateWalletTv;
    @BindView(R2.id.import_wallet_tv)
    AppCompatTextView mImportWalletTv;
    @BindView(R2.id.create_wallet_root_ll)
    LinearLayout mCreateWalletRootLl;
    @BindView(R2.id.import_wallet_root_ll)
    LinearLayout mImportWalletRootLl;

    /**
     * The %s is filled with the chain's router path, e.g. "btc" gives "/btc/createWallet" and
     * DranoVo's "okchainex" gives "/dranovo/createWallet".
     */
    public static final String CREATE_WALLET_PATH = "/%s/createWallet";
    /**
     * Filled the same way as CREATE_WALLET_PATH; only the import branch's fallback uses it.
     */
    public static final String IMPORT_WALLET_PATH = "/%s/importWallet";


    /**
     * Raw chain name from the intent; it is forwarded unchanged as the "blockchain" extra on every
     * route except the EOS one.
     */
    private String blockChain;
    /**
     * May be null when the registry lookup returns nothing, and every use below checks for that
     * before reading it.
     */
    private BlockChainBean blockChainBean;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_wallet;
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void initViews() {
        // getStringExtra gives null when the extra is missing; later name checks compare
        // case-insensitively, so "FLOW" and "flow" behave alike.
        blockChain = getIntent().getStringExtra("blockchain");
        blockChainBean = BlockChainRegistry.getInstance().findByChainName(blockChain);
        // With no registry entry the title and button labels keep their layout defaults, and the
        // create row keeps its layout visibility.
        if (blockChainBean != null) {
            mToolbarTitleTv.setText(String.format(getString(R.string.module_wallet), blockChainBean.getBlockChainName()));
            // The same isAccountSystem() flag picks the wording for both buttons, so the create
            // and import labels always match.
            mCreateWalletTv.setText(blockChainBean.isAccountSystem() ? R.string.create_account : R.string.create_wallet);
            mImportWalletTv.setText(blockChainBean.isAccountSystem() ? R.string.import_account : R.string.import_wallet);
            if ("ft".equalsIgnoreCase(blockChain) || "flow".equalsIgnoreCase(blockChain)) { //如果是ft和flow 只显示导入的方式
                mCreateWalletRootLl.setVisibility(View.GONE);
            } else {
                mCreateWalletRootLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R2.id.create_wallet_ll, R2.id.import_wallet_ll})
    public void onViewClicked(View view) {
        // Both rows share this handler; the clicked view's id picks the branch, and any other id
        // does nothing.
        int i = view.getId();
        if (i == R.id.create_wallet_ll) {
            // Family checks compare getBlockSystem() case-insensitively, and each chain of a
            // family opens the family's screen with its own name attached; e.g. a bean whose block
            // system is "seth" opens "/eth/createWallet" with blockchain set to the raw name.
            if (blockChainBean != null && "SCOSMOS".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/cosmos/createWallet")
                        .withString("blockchain", blockChain)
                        .navigation();
            } else if ("eos".equalsIgnoreCase(blockChain)) { //EOS单独判断
                ARouter.getInstance().build("/eos/createAccountWay").navigation();
            } else if (blockChainBean != null && "SETH".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/eth/createWallet")
                        .withString("blockchain", blockChain)
                        .navigation();
            } else if (blockChainBean != null && "SDOT".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/pelvofen/createWallet")
                        .withString("blockchain", blockChain)
                        .navigation();
            } else if (blockChainBean != null && "DALRITOR".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/dalritor/createWallet")
                        .withString("blockchain", blockChain)
                        .navigation();
            } else {
                // Chains without a family route use a path built from their own router path (their
                // name, or dranovo for DranoVo's "okchainex").
                ARouter.getInstance().build(String.format(CREATE_WALLET_PATH, blockChainBean != null ? blockChainBean.getBlockchainRouterPath() : blockChain))
                        .withString("blockchain", blockChain)
                        .navigation();
            }

        } else if (i == R.id.import_wallet_ll) {
            // Import has no EOS case, so an EOS chain whose block system matches no family uses
            // the generic import path. The family checks test different values of one field, so
            // their order here does not change the result.
            if (blockChainBean != null && "SCOSMOS".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/cosmos/importWallet").withString("blockchain", blockChain).navigation();
            } else if (blockChainBean != null && "SDOT".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/pelvofen/importWallet").withString("blockchain", blockChain).navigation();
            } else if (blockChainBean != null && "DALRITOR".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/dalritor/importWallet").withString("blockchain", blockChain).navigation();
            } else if (blockChainBean != null && "SETH".equalsIgnoreCase(blockChainBean.getBlockSystem())) {
                ARouter.getInstance().build("/eth/importWallet").withString("blockchain", blockChain).navigation();
            } else {
                // Same fallback as the create branch, built from IMPORT_WALLET_PATH.
                ARouter.getInstance().build(String.format(IMPORT_WALLET_PATH, blockChainBean != null ? blockChainBean.getBlockchainRouterPath() : blockChain))
                        .withString("blockchain", blockChain)
                        .navigation();
            }
        }
    }
}
