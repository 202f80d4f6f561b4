package com.melnetix.module.main;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dApp ranking lists the chain's dApps by users over 24 hours, and the transactions column re-sorts them by transactions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DappRankTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void rankingSortsByTheChosenColumn() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");

        Activity ranking = AppHost.open(ARouter.getInstance().build("/main/dappRanking"));
        AppHost.waitFor(() -> AppHost.visibleText(ranking).contains("Token Swap"));
        String byUsers = AppHost.visibleText(ranking);
        assertTrue(byUsers, byUsers.indexOf("Block Puzzle") < byUsers.indexOf("Token Swap"));
        assertFalse(byUsers, byUsers.contains("Resource Manager"));

        AppHost.tap(ranking.findViewById(R.id.hours_amount_tv));
        AppHost.waitFor(() -> AppHost.visibleText(ranking).indexOf("Token Swap") < AppHost.visibleText(ranking).indexOf("Block Puzzle"));
        String byTransactions = AppHost.visibleText(ranking);
        assertTrue(byTransactions, byTransactions.indexOf("Token Swap") >= 0 && byTransactions.indexOf("Token Swap") < byTransactions.indexOf("Block Puzzle"));
    }
}
