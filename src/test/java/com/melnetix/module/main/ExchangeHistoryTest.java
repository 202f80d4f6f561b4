package com.melnetix.module.main;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.data.cosmos.crypto.util.WKey;
import com.melnetix.module.common.data.db.model.bnb.BnbWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The exchange's order history lists the trades the DEX matched for the wallet's address, bought and sold, and no one else's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ExchangeHistoryTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        StandInServer.stop();
    }

    @Test
    public void historyListsTheWalletsTrades() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        String mine = WKey.getDpAddress("bnb", new ECKey().getPublicKeyAsHex());
        String other = WKey.getDpAddress("bnb", new ECKey().getPublicKeyAsHex());
        String third = WKey.getDpAddress("bnb", new ECKey().getPublicKeyAsHex());
        BnbWalletInfoBean wallet = new BnbWalletInfoBean();
        wallet.setWalletName("Bnb main");
        wallet.setAddress(mine);
        AppHost.gateway().saveWallet(wallet);
        AppHost.gateway().setActiveWallet(new ActiveWallet(13, mine));
        server.backend().addDexTrade("CAKE-A12_BNB", mine, other, "0.0125", "40");
        server.backend().addDexTrade("CAKE-A12_BNB", other, third, "0.0777", "5");
        server.backend().addDexTrade("BTCB-1DE_BNB", other, mine, "31.5", "0.02");

        Activity history = AppHost.open(ARouter.getInstance().build("/main/exchangeHistory"));
        AppHost.waitFor(() -> AppHost.visibleText(history).contains("31.5"));
        String shown = AppHost.visibleText(history);
        assertTrue(shown, shown.contains("0.0125") && shown.contains("40.00"));
        assertTrue(shown, shown.indexOf("31.5") < shown.indexOf("0.0125"));
        assertFalse(shown, shown.contains("0.0777"));
        assertTrue(shown, shown.contains(history.getString(R.string.mds_exchange_trade_buy) + "  CAKE")
                && shown.contains(history.getString(R.string.mds_exchange_trade_sell) + "  BTCB"));
    }
}
