package com.melnetix.module.main;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The TRX exchange lists the DEX pairs of the supported tokens with their pool prices; a chosen pair becomes the one traded and opens its market. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxExchangeMarketTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void pairsAreListedAndOpenTheirMarket() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath",
                "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026"));

        Activity exchange = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":false}"));
        TextView rate = exchange.findViewById(R.id.trx_rate_tv);
        AppHost.waitFor(() -> rate.getText().toString().contains("BTT/TRX"));
        assertTrue(rate.getText().toString(), rate.getText().toString().contains("0.000500"));

        AppHost.tap(exchange.findViewById(R.id.trx_exchange_dropDownMenu));
        AppHost.idle();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView pairs = ChainScreens.find(popup.getContentView(), ListView.class);
        StringBuilder listed = new StringBuilder();
        for (int i = 0; i < pairs.getAdapter().getCount(); i++) {
            View row = pairs.getAdapter().getView(i, null, pairs);
            listed.append(((TextView) row.findViewById(R.id.name)).getText()).append(' ').append(((TextView) row.findViewById(R.id.price)).getText()).append(' ');
        }
        assertEquals("BTT/TRX 5.0E-4 WIN/TRX 3.0E-4 ", listed.toString());
        View win = pairs.getAdapter().getView(1, null, pairs);
        pairs.performItemClick(win, 1, 1);
        AppHost.waitFor(() -> rate.getText().toString().contains("WIN/TRX"));
        assertTrue(rate.getText().toString(), rate.getText().toString().contains("0.000300"));

        AppHost.tap(exchange.findViewById(R.id.trx_exchange_market_iv));
        Activity market = AppHost.followNext(exchange);
        AppHost.waitFor(() -> AppHost.visibleText(market).contains("WIN/TRX"));
        assertTrue(AppHost.visibleText(market), AppHost.visibleText(market).startsWith("WIN/TRX"));
    }
}
