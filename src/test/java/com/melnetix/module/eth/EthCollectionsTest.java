package com.melnetix.module.eth;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;
import java.time.Duration;

import static org.junit.Assert.assertTrue;

/**
 * The home's Collections tab lists the collections the wallet holds assets of (the backend's NFT
 * service); a collection opens its assets, and an asset its detail with its contract and events.
 */
@RunWith(RobolectricTestRunner.class)
public class EthCollectionsTest {

    @Test
    public void collectionOpensItsAssetAndDetail() throws Exception {
        StandInServer server = WalletScreens.startServer();
        try {
            AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");
            Activity main = WalletScreens.startApp();
            AppHost.tap(textView(main.getWindow().getDecorView(), main.getString(R.string.collections)));
            RecyclerView[] collections = new RecyclerView[1];
            AppHost.waitFor(() -> (collections[0] = shownList(main.getWindow().getDecorView(), "Stand-in Kitties")) != null);
            assertTrue(AppHost.visibleText(main), collections[0] != null && AppHost.visibleText(main).contains("2"));
            // No frame is drawn here, so the pager's scroll to the tab's page never runs out: let the time pass and the frame compute it.
            View pager = collections[0];
            while (!(pager instanceof ViewPager)) {
                pager = (View) pager.getParent();
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            pager.computeScroll();
            AppHost.tapRow(collections[0], 0);

            Activity assets = EthScreens.follow("EthCollectionListActivity");
            RecyclerView[] grid = new RecyclerView[1];
            AppHost.waitFor(() -> (grid[0] = shownList(assets.getWindow().getDecorView(), "Kitty 1202")) != null);
            String shown = AppHost.visibleText(assets);
            assertTrue(shown, grid[0] != null && shown.contains("Kitty 1201") && !shown.contains("Kitty 1203"));
            AppHost.tapRow(grid[0], 0);

            Activity detail = EthScreens.follow("EthCollectionDetailActivity");
            AppHost.waitFor(() -> AppHost.visibleText(detail).contains("0x6a2a2b"));
            shown = AppHost.visibleText(detail);
            assertTrue(shown, shown.contains("#1201") && shown.contains("Cats bred on the stand-in chain") && shown.contains("0x6a2a2b"));
        } finally {
            WalletScreens.reset();
        }
    }

    private static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown list that shows a row with the text. */
    private static RecyclerView shownList(View root, String text) {
        if (root instanceof RecyclerView && root.isShown() && textView(root, text) != null) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
