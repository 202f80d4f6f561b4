package com.melnetix.module.main;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * With a stored Ethereum wallet whose address the node holds ether for, the app goes from its
 * launcher to the main screen, whose ETH page shows that balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainBalanceTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void mainScreenShowsTheNodesBalanceOfTheStoredWallet() throws Exception {
        StandInServer server = WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        server.eth().fund(wallet.getAddress(), new BigInteger("3750000000000000000"));
        Activity screen = WalletScreens.startApp();
        assertEquals("com.melnetix.module.main.ui.activity.MainActivity", screen.getClass().getName());
        AppHost.waitFor(() -> AppHost.visibleText(screen).contains("3.7500"));
        assertTrue(AppHost.visibleText(screen), AppHost.visibleText(screen).contains("3.7500"));
    }
}
