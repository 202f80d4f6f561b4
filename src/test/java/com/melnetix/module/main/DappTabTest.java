package com.melnetix.module.main;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main screen's dApp tab lists the backend's dApps of the wallet's chain, its labels and the wallet's favourites. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DappTabTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void dappTabListsTheChainsDappsLabelsAndFavourites() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");
        server.backend().addFavoriteDapp(AppHost.gateway().getActiveWallet().getAddress(), "102");

        Activity main = AppHost.open(ARouter.getInstance().build("/main/Main"));
        ViewGroup tabs = main.findViewById(R.id.main_tbl);
        AppHost.tap(tabs.getChildAt(2));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Token Swap"));

        String shown = AppHost.visibleText(main);
        assertTrue(shown, shown.contains("DeFi") && shown.contains("Games") && shown.contains("Token Swap"));
        assertFalse(shown, shown.contains("Resource Manager"));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.new_rlv)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.precent_rlv)).getAdapter().getItemCount());

        HorizontalScrollView labels = main.findViewById(R.id.tablayout);
        // No frame is drawn here, so the label bar's scroll to the checked label never runs out and the
        // bar would take the tap as a drag: let the time pass and the frame compute it, as on a device.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        labels.computeScroll();
        AppHost.tap(((ViewGroup) labels.getChildAt(0)).getChildAt(1));
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Block Puzzle"));
        assertTrue(AppHost.visibleText(main).contains("A puzzle game"));
    }
}
