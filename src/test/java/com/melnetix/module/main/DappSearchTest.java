package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.PointBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.main.ui.activity.WebViewClientActivity;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;
import java.time.Duration;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Searching the dApps finds the wallet chain's dApps whose name holds the words; a result opens in the in-app browser, whose menu shows the dApp's about page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = WebViewIconDatabaseShadow.class)
public class DappSearchTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void searchFindsADappThatOpensWithItsAboutPage() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");
        // The browser builds every chain's transfer presenter; the Dalritor one reads its node point at construction.
        AppHost.gateway().savePoint(new PointBean(null, server.ethNodeUrl(), "", "", "", "", "", 24, true, false, ""));

        Activity search = AppHost.open(ARouter.getInstance().build("/main/dappSearch"));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("puzzle");
        RecyclerView results = search.findViewById(R.id.dapp_search_rlv);
        AppHost.waitFor(() -> results.getVisibility() == View.VISIBLE);
        String shown = AppHost.visibleText(search);
        assertTrue(shown, shown.contains("Block Puzzle\nA puzzle game"));
        assertFalse(shown, shown.contains("Token Swap"));

        AppHost.tapRow(results, 0);
        AppHost.idle();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1/dapp/puzzle", opened.getStringExtra("URL"));
        Activity browser = Robolectric.buildActivity(WebViewClientActivity.class, opened).setup().get();

        AppHost.tap(browser.findViewById(R.id.toolbar_add_iv));
        AppHost.idle();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < menu.getCount(); i++) {
            if (browser.getString(R.string.share_link).equals(menu.getItemAtPosition(i))) {
                AppHost.tap(menu.getChildAt(i - menu.getFirstVisiblePosition()));
            }
        }
        // A list row reports its click once its pressed state has shown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity about = AppHost.followNext(browser);
        String details = AppHost.visibleText(about);
        assertTrue(details, details.contains("Block Puzzle") && details.contains("A puzzle game with on-chain scores.") && details.contains("stand-in"));
    }

    @Test
    public void aTermWithNoDappShowsSoAndATermWithADotOpensAsALink() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)), "Strong-Pass-2026");

        Activity search = AppHost.open(ARouter.getInstance().build("/main/dappSearch"));
        EditText field = search.findViewById(R.id.searchEditText);
        RecyclerView results = search.findViewById(R.id.dapp_search_rlv);
        field.setText("nothing");
        AppHost.waitFor(() -> results.getVisibility() == View.VISIBLE);
        String shown = AppHost.visibleText(search);
        assertTrue(shown, shown.contains("No DApp found"));

        TextView link = results.findViewById(R.id.dapp_search_header_linkInfo_tv);
        field.setText("abc.io");
        AppHost.waitFor(() -> "abc.io".contentEquals(link.getText()));
        shown = AppHost.visibleText(search);
        assertTrue(shown, link.isShown() && shown.contains("abc.io\nSubmit a DApp"));
        assertFalse(shown, shown.contains("No DApp found"));

        AppHost.tap(link);
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        AppHost.tap(disclaimer.getButton(AlertDialog.BUTTON_POSITIVE));
        AppHost.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://abc.io", opened.getStringExtra("URL"));
    }
}
