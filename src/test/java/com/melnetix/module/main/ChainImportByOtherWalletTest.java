package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A BSC wallet is imported from a stored Ethereum wallet: other chain, that chain's wallet, its password; the same address is stored under BSC. */
@RunWith(RobolectricTestRunner.class)
public class ChainImportByOtherWalletTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void importsTheOtherChainsWalletUnderTheChosenChain() throws Exception {
        WalletScreens.startServer();
        BaseWalletAbstract eth = WalletScreens.storeEthWallet("Savings", true);
        Activity chains = AppHost.open(ARouter.getInstance().build("/main/ImportByOtherChainActivity").withString("blockchain", "bsc"));
        RecyclerView chainList = chains.findViewById(R.id.other_chain_rlv);
        AppHost.waitFor(() -> chainList.getAdapter() != null);
        WalletScreens.tapRow(chainList, 0);

        Activity wallets = AppHost.followNext(chains);
        assertEquals("ImportByOtherWalletActivity", wallets.getClass().getSimpleName());
        AppHost.tap(wallets.findViewById(R.id.other_wallet_btn));
        WalletScreens.answerPasswordPopup(wallets, WalletScreens.PASSWORD);
        AppHost.mainScreenShowing("Savings");

        BscWalletInfoBean bsc = AppHost.gateway().findWalletByClass(BscWalletInfoBean.class, eth.getAddress());
        assertNotNull(bsc);
        assertEquals("Savings", bsc.getWalletName());
    }
}
