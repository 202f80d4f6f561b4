package com.melnetix.module.main;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.bean.bnb.britenix.BriteNixTicker;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A DEX market's screen shows its 24-hour high, low and volume and the market's latest trades, not another market's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ExchangeMarketTest {

    @After
    public void tearDown() throws Exception {
        StandInServer.stop();
    }

    @Test
    public void marketShowsItsFiguresAndTrades() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().addDexTrade("CAKE-A12_BNB", "bnb1buyer", "bnb1seller", "0.0125", "40");
        server.backend().addDexTrade("CAKE-A12_BNB", "bnb1seller", "bnb1buyer", "0.0777", "5");
        server.backend().addDexTrade("BTCB-1DE_BNB", "bnb1buyer", "bnb1seller", "31.5", "0.02");
        // The exchange page fetches the market's ticker and hands it to the market screen.
        List<BriteNixTicker> tickers = new Gson().fromJson(AppHost.gateway().getBnbTickers("CAKE-A12_BNB").toBlocking().first(),
                new TypeToken<List<BriteNixTicker>>() { }.getType());

        Activity market = AppHost.open(ARouter.getInstance().build("/main/exchangeMarket").withString("BNB_KLINE_SYMBOL", "CAKE-A12_BNB")
                .withSerializable("BNB_TICKER", tickers.get(0)).withString("SYMBOL_PRICE", tickers.get(0).getLastPrice()));
        AppHost.waitFor(() -> AppHost.visibleText(market).contains("0.0125"));
        String shown = AppHost.visibleText(market);
        assertTrue(shown, shown.contains("0.077700") && shown.contains("0.012500") && shown.contains("0.888500"));
        assertTrue(shown, shown.contains("0.0777") && shown.contains("0.0125"));
        assertFalse(shown, shown.contains("31.5"));
    }
}
