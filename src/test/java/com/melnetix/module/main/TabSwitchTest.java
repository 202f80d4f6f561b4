package com.melnetix.module.main;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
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

/** The main screen's five tabs each show their fragment, and the wallet tab shows the ETH page with the wallet's value in the market's price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TabSwitchTest {

    @After
    public void reset() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void tabsSwitchFragmentsAndWalletTabShowsTotalValue() throws Exception {
        StandInServer server = WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Savings", true);
        server.eth().fund(wallet.getAddress(), new BigInteger("1500000000000000000"));
        Activity main = WalletScreens.startApp();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("$ 3,000.00"));
        assertTrue(AppHost.visibleText(main), AppHost.visibleText(main).contains("$ 3,000.00"));

        ViewGroup tabs = main.findViewById(R.id.main_tbl);
        assertEquals(5, tabs.getChildCount());
        String[] expected = {"HomeFragment", "CrossSwapFragment", "DappRNFragment", "InformationFragment", "MineFragment"};
        for (int i : new int[]{4, 3, 2, 1, 0}) {
            AppHost.tap(tabs.getChildAt(i));
            AppHost.idle();
            assertEquals(expected[i], shownFragment((FragmentActivity) main).getClass().getSimpleName());
        }
        Fragment home = shownFragment((FragmentActivity) main);
        assertEquals("EthFragment", home.getChildFragmentManager().getFragments().get(0).getClass().getSimpleName());
    }

    private static Fragment shownFragment(FragmentActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_fl && !fragment.isHidden()) {
                assertTrue("one fragment shown", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }
}
