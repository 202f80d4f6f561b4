package com.melnetix.module.main;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.trx.TrxWalletInfoBean;
import com.melnetix.module.common.utils.trx.org.tron.walletserver.TrxWalletManager;
import com.melnetix.standin.StandInServer;
import com.melnetix.standin.TronNode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A buy order placed on the TRX exchange is signed with the wallet's key, trades against the pool on the node and shows in the address's exchange records; a buy beyond the TRX balance or a sell beyond the token balance is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TrxExchangeOrderTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    private TronNode tron;
    private byte[] owner;

    /** Imports the TRX wallet, gives it the sun and opens the exchange once the pair's price and the balance are shown. */
    private Activity openExchange(long sun, String balanceShown) throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        assertEquals("MainActivity", ChainScreens.importPrivateKey("/trx/trxImportByPrivateKeyPath",
                "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", PASSWORD));
        owner = TrxWalletManager.decodeFromBase58Check(ChainScreens.gateway().findWalletsByClass(TrxWalletInfoBean.class).get(0).getAddress());
        tron = server.backend().tron();
        tron.credit(owner, sun);
        Activity exchange = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":false}"));
        AppHost.waitFor(() -> ((TextView) exchange.findViewById(R.id.trx_rate_tv)).getText().toString().contains("BTT/TRX")
                && ((TextView) exchange.findViewById(R.id.eos_available_tv)).getText().toString().contains(balanceShown));
        ((EditText) exchange.findViewById(R.id.trx_buy_et)).setText("10000");
        return exchange;
    }

    @Test
    public void buyOrderIsTradedAndRecorded() throws Exception {
        Activity exchange = openExchange(100_000_000L, "100.000000");
        assertEquals("5.050001", ((EditText) exchange.findViewById(R.id.trx_cost_edit)).getText().toString());
        AppHost.tap(exchange.findViewById(R.id.eos_ram_btn));
        InputConfirmPopupView[] popup = new InputConfirmPopupView[1];
        AppHost.waitFor(() -> (popup[0] = ChainScreens.find(exchange.getWindow().getDecorView(), InputConfirmPopupView.class)) != null);
        popup[0].getEditText().setText(PASSWORD);
        ViewGroup card = (ViewGroup) popup[0].getEditText().getParent();
        AppHost.tap(((Button) ((ViewGroup) card.getChildAt(card.getChildCount() - 1)).getChildAt(1)));

        AppHost.waitFor(() -> !tron.dex().trades().isEmpty());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, tron.dex().trades().size());
        assertEquals(100_000_000L - 5_050_001L, tron.balanceOf(owner));
        assertTrue(String.valueOf(tron.dex().tokenOf(owner, "1002000")), tron.dex().tokenOf(owner, "1002000") >= 10_000_000_000L);

        AppHost.tap(exchange.findViewById(R.id.header_record_ll));
        Activity records = AppHost.followNext(exchange);
        AppHost.waitFor(() -> AppHost.visibleText(records).contains("5.0500 TRX"));
        String shown = AppHost.visibleText(records);
        assertTrue(shown, shown.contains(TrxWalletManager.encode58Check(owner)) && shown.contains(records.getString(R.string.mds_exchange_trade_buy)));
    }

    @Test
    public void buyBeyondTheBalanceIsRefused() throws Exception {
        Activity exchange = openExchange(1_000_000L, "1.000000");
        ShadowToast.reset();
        AppHost.tap(exchange.findViewById(R.id.eos_ram_btn));
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(exchange.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ChainScreens.find(exchange.getWindow().getDecorView(), InputConfirmPopupView.class));
        assertTrue(tron.dex().trades().isEmpty());
    }

    @Test
    public void sellBeyondTheTokenBalanceIsRefused() throws Exception {
        Activity exchange = openExchange(100_000_000L, "100.000000");
        AppHost.tap(exchange.findViewById(R.id.sell_ram_right_tv));
        ((EditText) exchange.findViewById(R.id.trx_buy_et)).setText("10000");
        ShadowToast.reset();
        AppHost.tap(exchange.findViewById(R.id.eos_ram_btn));
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(exchange.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ChainScreens.find(exchange.getWindow().getDecorView(), InputConfirmPopupView.class));
        assertTrue(tron.dex().trades().isEmpty());
    }
}
