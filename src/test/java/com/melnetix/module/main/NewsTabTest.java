package com.melnetix.module.main;

import android.app.Activity;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Keys;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The news tab lists the backend's items of the channel its newsletter page asks for, its second page those of the other channel, and its strategy page the backend's strategies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NewsTabTest {

    @Test
    public void newsTabListsTheBackendsNews() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        AppHost.storeActiveEthWallet(Keys.createEcKeyPair(), "Strong-Pass-2026");
        Activity main = startApp();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(3));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Token Swap adds DAI"));
        String news = AppHost.visibleText(main);
        assertTrue(news, news.contains("Token Swap adds DAI"));
        assertFalse(news, news.contains("Network upgrade scheduled"));

        AppHost.tap(main.findViewById(R.id.information_dapp_rl));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Network upgrade scheduled"));
        String flashes = AppHost.visibleText(main);
        assertTrue(flashes, flashes.contains("Network upgrade scheduled") && flashes.contains("Token listing"));

        AppHost.tap(main.findViewById(R.id.information_strategy_rl));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("How to swap tokens"));
        String strategies = AppHost.visibleText(main);
        assertTrue(strategies, strategies.contains("How to back up a wallet") && strategies.contains("How to swap tokens"));
        AppHost.tapRow(main.findViewById(R.id.strategy_tabs_rlv), 2);
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("How to swap tokens"));
        String trading = AppHost.visibleText(main);
        assertTrue(trading, trading.contains("Trading") && trading.contains("How to swap tokens") && !trading.contains("How to back up a wallet"));
    }

    @After
    public void forgetAppState() throws Exception {
        StandInServer.stop();
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
    }

    /** Opens the main screen through its route, as the start does once a wallet is stored. */
    private static Activity startApp() throws Exception {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppHost.idle();
        }
        return AppHost.open(ARouter.getInstance().build("/main/Main").withBoolean("FIRSTENTER", true));
    }
}
