package com.melnetix.module.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.module.common.widgets.refreshlayout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.IntSupplier;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cross-chain swap records list the wallet's reported swaps, and a record opens its detail with the amount sent and both chains. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SwapRecordsTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void recordsListTheWalletsSwapsAndOpenTheirDetail() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");
        String address = AppHost.gateway().getActiveWallet().getAddress();
        AppHost.gateway().submitSwapRecord("1", "2", address, "0x" + "ab".repeat(32), "1500000000000000000", address, "", "0.003",
                "ETH", "0.00042", "21000").toBlocking().first();
        AppHost.gateway().submitSwapRecord("1", "2", "0x8ba1f109551bd432803012645ac136ddd64dba72", "0x" + "cd".repeat(32), "700000000000000000",
                address, "", "0.003", "ETH", "0.00042", "21000").toBlocking().first();

        Activity records = AppHost.open(ARouter.getInstance().build("/main/crossSwapTransactionList").withString("address", address));
        AppHost.waitFor(() -> AppHost.visibleText(records).contains("Binance Smart Chain"));
        String shown = AppHost.visibleText(records);
        assertTrue(shown, shown.contains("1.5") && shown.contains("Ethereum"));
        assertFalse(shown, shown.contains("0.7"));

        AppHost.tap(((RecyclerView) records.findViewById(R.id.cross_swap_transaction_rv)).findViewHolderForAdapterPosition(0).itemView);
        Activity detail = AppHost.followNext(records);
        AppHost.waitFor(() -> AppHost.visibleText(detail).contains("1.5 ETH"));
        String sent = AppHost.visibleText(detail);
        assertTrue(sent, sent.contains("- 1.5 ETH") && sent.contains("Binance Smart Chain"));
    }

    @Test
    public void loadMoreAfterAnEmptyPageAsksForThatPageAgain() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");
        String address = AppHost.gateway().getActiveWallet().getAddress();
        for (int i = 0; i < 10; i++) {
            AppHost.gateway().submitSwapRecord("1", "2", address, "0x" + "ab".repeat(32), "1500000000000000000", address, "", "0.003",
                    "ETH", "0.00042", "21000").toBlocking().first();
        }

        Activity records = AppHost.open(ARouter.getInstance().build("/main/crossSwapTransactionList").withString("address", address));
        RecyclerView list = records.findViewById(R.id.cross_swap_transaction_rv);
        SmartRefreshLayout pull = records.findViewById(R.id.smart_refresh_layout);
        IntSupplier shown = () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        AppHost.waitFor(() -> !pull.isRefreshing() && shown.getAsInt() == 10);
        pull.autoLoadMore();
        AppHost.waitFor(() -> !pull.isLoading());
        // An eleventh swap moves the oldest one onto the second page, which the next load-more brings.
        AppHost.gateway().submitSwapRecord("1", "2", address, "0x" + "cd".repeat(32), "700000000000000000", address, "", "0.003",
                "ETH", "0.00042", "21000").toBlocking().first();
        pull.autoLoadMore();
        AppHost.waitFor(() -> !pull.isLoading() && shown.getAsInt() == 11);
        assertEquals(11, shown.getAsInt());
    }
}
