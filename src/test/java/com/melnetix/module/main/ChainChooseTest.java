package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A chain is found by search and handed back; its wallet screen opens that chain's create and import screens. */
@RunWith(RobolectricTestRunner.class)
public class ChainChooseTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void searchedChainIsReturnedAndOpensItsCreateAndImportScreens() throws Exception {
        WalletScreens.startServer();
        String chain = searchAndChoose("smart", "bsc");
        Activity wallet = openWallet(chain, "Binance Smart Chain");
        AppHost.tap(wallet.findViewById(R.id.create_wallet_ll));
        assertEquals("EthCreateWalletActivity", startedScreen(wallet, chain));
        AppHost.idle();
        AppHost.tap(wallet.findViewById(R.id.import_wallet_ll));
        assertEquals("EthImportWalletActivity", startedScreen(wallet, chain));
        AppHost.idle();

        chain = searchAndChoose("okchain", "okchainex");
        wallet = openWallet(chain, "DranoVoEx");
        AppHost.tap(wallet.findViewById(R.id.create_wallet_ll));
        assertEquals("CreateDranoVoWalletActivity", startedScreen(wallet, chain));
        AppHost.idle();
    }

    private static String searchAndChoose(String word, String expectedChain) throws Exception {
        Activity search = AppHost.open(ARouter.getInstance().build("/main/searchBlockchain"));
        RecyclerView found = search.findViewById(R.id.search_blockchain_rlv);
        BaseQuickAdapter<?, ?> chains = (BaseQuickAdapter<?, ?>) found.getAdapter();
        EditText box = search.findViewById(R.id.searchEditText);
        // Typed again until the backend's chain list is in; from then on only its keywords match.
        AppHost.waitFor(() -> {
            box.setText(word);
            return chains.getData().size() == 1;
        });
        assertEquals(expectedChain, ((BlockChainBean) chains.getData().get(0)).getBlockChain());
        WalletScreens.tapRow(found, 0);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        return Shadows.shadowOf(search).getResultIntent().getStringExtra("blockchain");
    }

    private static Activity openWallet(String chain, String name) throws Exception {
        Activity wallet = AppHost.open(ARouter.getInstance().build("/main/commonWallet").withString("blockchain", chain));
        assertTrue(AppHost.visibleText(wallet), AppHost.visibleText(wallet).contains(name));
        return wallet;
    }

    private static String startedScreen(Activity from, String chain) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(chain, next.getStringExtra("blockchain"));
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
