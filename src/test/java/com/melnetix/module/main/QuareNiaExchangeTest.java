package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.bean.ActiveWallet;
import com.melnetix.module.common.bean.configs.BlockChainBean;
import com.melnetix.module.common.bean.configs.KeypairsBean;
import com.melnetix.module.common.bean.zalralix.ZalraLixKeypairCallBack;
import com.melnetix.module.common.configs.plugins.QuareNia;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.remote.api.RemoteDataSource;
import blockchain.config.BlockChainRegistry;
import app.wallet.AppDataManager;
import app.wallet.core.common.http.exception.ApiException;
import app.wallet.js.JsParams;
import quarenia.service.BaseApiService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The QuareNia exchange: an order placed on its screen is signed with the wallet's key and rests on the book among the
 * open orders (a wrong password signs nothing); cancelling it takes it off and gives back what it held; an order the
 * book matches at once shows in the order history; the market screen shows the pair's price, range, volume and trades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuareNiaExchangeTest {

    private static final String PASSWORD = "Strong-Pass-2026";

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void orderIsPlacedAndCancelled() throws Exception {
        StandInServer server = StandInServer.start();
        String address = openWallet(server);
        Activity exchange = openExchange("0.4", "30");
        ShadowToast.reset();
        confirm("Wrong-Pass-2026");
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, server.quarenia().transactions().size());
        Thread.sleep(2100);
        AppHost.tap(exchange.findViewById(R.id.bnb_exchange_btn));
        confirm(PASSWORD);
        AppHost.waitFor(() -> openOrders(exchange).findViewById(R.id.order_cancel_tv) != null);
        assertEquals(0, new BigDecimal("0.4").compareTo(new BigDecimal(((TextView) openOrders(exchange).findViewById(R.id.order_price_tv)).getText().toString())));
        assertEquals(1, server.quareniaDex().openOrders(address).size());
        assertEquals(new BigInteger("8790000000"), server.quarenia().balance(address, "cet"));

        AppHost.tap(openOrders(exchange).findViewById(R.id.order_cancel_tv));
        confirm(PASSWORD);
        AppHost.waitFor(() -> openOrders(exchange).findViewById(R.id.order_cancel_tv) == null);
        assertTrue(server.quareniaDex().openOrders(address).isEmpty());
        assertEquals(new BigInteger("9980000000"), server.quarenia().balance(address, "cet"));
    }

    @Test
    public void anAmountOfOnlyADotIsRefused() throws Exception {
        StandInServer server = StandInServer.start();
        openWallet(server);
        ShadowToast.reset();
        Activity exchange = openExchange("0.4", ".");
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(exchange.getString(R.string.transaction_data_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.quarenia().transactions().size());
    }

    @Test
    public void matchedOrderIsInTheHistory() throws Exception {
        StandInServer server = StandInServer.start();
        String address = openWallet(server);
        String seller = "quarenia1qy352euf40x77qfrg4ncn27dauqjx3t8q7mz";
        server.quarenia().fund(seller, "abc", new BigInteger("4000000000"));
        assertNull(server.quareniaDex().placeOrder(seller, "abc/cet", 2, "0.5", "40"));
        Activity exchange = openExchange("0.5", "30");
        confirm(PASSWORD);
        AppHost.waitFor(() -> server.quarenia().balance(address, "abc").signum() > 0);
        assertEquals(new BigInteger("3000000000"), server.quarenia().balance(address, "abc"));
        assertEquals(new BigInteger("1500000000"), server.quarenia().balance(seller, "cet"));

        AppHost.tap(exchange.findViewById(R.id.recent_header_record_tv));
        Activity history = AppHost.followNext(exchange);
        AppHost.waitFor(() -> AppHost.visibleText(history).contains("30.00"));
        String shown = AppHost.visibleText(history);
        assertTrue(shown, shown.contains(history.getString(R.string.mds_exchange_trade_buy) + "  ") && shown.contains("0.5"));
    }

    @Test
    public void marketShowsThePairsTrades() throws Exception {
        StandInServer server = StandInServer.start();
        openWallet(server);
        server.quareniaDex().addMarket("xyz", "cet", 4, 6, "2");
        String seller = "quarenia1qy352euf40x77qfrg4ncn27dauqjx3t8q7mz";
        String buyer = "quarenia1fl48vsnmsdzcv85q5d2q4z5ajdha8yu3r4gj8c";
        server.quarenia().fund(seller, "abc", new BigInteger("4000000000"));
        server.quarenia().fund(seller, "xyz", new BigInteger("4000000000"));
        server.quarenia().fund(buyer, "cet", new BigInteger("10000000000"));
        server.quareniaDex().placeOrder(seller, "abc/cet", 2, "0.5", "10");
        server.quareniaDex().placeOrder(buyer, "abc/cet", 1, "0.5", "10");
        server.quareniaDex().placeOrder(seller, "abc/cet", 2, "0.45", "5");
        server.quareniaDex().placeOrder(buyer, "abc/cet", 1, "0.45", "5");
        server.quareniaDex().placeOrder(seller, "xyz/cet", 2, "2", "7");
        assertNull(server.quareniaDex().placeOrder(buyer, "xyz/cet", 1, "2", "7"));

        Activity exchange = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":false}"));
        AppHost.waitFor(() -> AppHost.visibleText(exchange).contains("0.4500"));
        AppHost.tap(exchange.findViewById(R.id.bnb_exchange_market_iv));
        Activity market = AppHost.followNext(exchange);
        RecyclerView trades = market.findViewById(R.id.bnb_exchange_market_rlv);
        AppHost.waitFor(() -> AppHost.visibleText(market).contains("15\n") && trades.getAdapter().getItemCount() > 2);
        String shown = AppHost.visibleText(market);
        assertTrue(shown, shown.startsWith("abc/cet\n0.450000\n") && shown.contains("-10.00%\n0.500000\n0.450000\n15\n"));
        // The trades come below the market header and its chart: scroll down to them, as a person does.
        AppHost.idle();
        trades.scrollBy(0, trades.getChildAt(0).getHeight());
        AppHost.waitFor(() -> !amountsAndPrices(trades).isEmpty());
        assertEquals("5\n0.4500\n10\n0.5000", amountsAndPrices(trades));
    }

    private static String openWallet(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        BaseApiService.setBaseUrl(server.quareniaNodeUrl());
        QuareNia plugin = new QuareNia(RuntimeEnvironment.getApplication());
        AtomicReference<KeypairsBean> made = new AtomicReference<>();
        plugin.importPrivateKey(JsParams.buildPrivateKeyParams(PASSWORD, new ECKey().getPrivateKeyAsHex()), new ZalraLixKeypairCallBack() {
            @Override
            public void errorException(ApiException e) {
            }

            @Override
            public void keypairCallBack(KeypairsBean bean) {
                made.set(bean);
            }
        });
        AppHost.waitFor(() -> made.get() != null);
        BaseWalletAbstract wallet = plugin.createWallet("CET main", made.get()).toBlocking().first();
        AppHost.gateway().saveWallet(wallet);
        AppHost.gateway().setActiveWallet(new ActiveWallet(ActiveWallet.QUARENIA_WALLET, wallet.getAddress()));
        AppDataManager.getInstance().loadData((RemoteDataSource) AppHost.gateway());
        // The chain registry holds no QuareNia entry, so the chain the active wallet names is set as the start would find it.
        AppDataManager.getInstance().setBlockChain(new BlockChainBean(BlockChainRegistry.QUARENIA_SYMBOL, BlockChainRegistry.QUARENIA_KEY,
                BlockChainRegistry.QUARENIA_DISPLAY, BlockChainRegistry.CHAIN_TYPE_22, 0, 0, 0, "CET"));
        server.quarenia().fund(wallet.getAddress(), "cet", new BigInteger("10000000000"));
        server.quareniaDex().addMarket("abc", "cet", 4, 6, "0.5");
        return wallet.getAddress();
    }

    /** Opens the chain's exchange, waits for the wallet's balance, fills price and amount and presses buy. */
    private static Activity openExchange(String price, String amount) throws Exception {
        Activity exchange = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":false}"));
        // The balance is shown and the book's first price filled in, as a person waits for before typing.
        AppHost.waitFor(() -> AppHost.visibleText(exchange).contains("100.0000")
                && ((EditText) exchange.findViewById(R.id.bnb_current_price_edit)).length() > 0);
        ((EditText) exchange.findViewById(R.id.bnb_current_price_edit)).setText(price);
        ((EditText) exchange.findViewById(R.id.bnb_token_balance_edit)).setText(amount);
        AppHost.idle();
        AppHost.tap(exchange.findViewById(R.id.bnb_exchange_btn));
        return exchange;
    }

    private static View openOrders(Activity exchange) {
        return exchange.findViewById(R.id.bnb_record_rlv);
    }

    private static String amountsAndPrices(View list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            if (row.findViewById(R.id.bnb_item_trade_amount_tv) != null) {
                rows.append(rows.length() == 0 ? "" : "\n").append(((TextView) row.findViewById(R.id.bnb_item_trade_amount_tv)).getText())
                        .append('\n').append(((TextView) row.findViewById(R.id.bnb_item_trade_price_tv)).getText());
            }
        }
        return rows.toString();
    }

    private static void confirm(String password) throws Exception {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_wallet_password_edit) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.bottom_wallet_password_edit)).setText(password);
        AppHost.tap(sheet.findViewById(R.id.bottom_wallet_confirm_btn));
        AppHost.idle();
    }
}
