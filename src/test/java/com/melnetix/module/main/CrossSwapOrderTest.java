package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.configs.wallets.BaseWalletAbstract;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A cross swap placed from the swap tab opens a bridge order, sends the ETH to its deposit address on the node and lists the swap in the records, its detail showing the order completed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CrossSwapOrderTest {

    @After
    public void tearDown() throws Exception {
        WalletScreens.reset();
    }

    @Test
    public void swapIsOrderedSentAndRecorded() throws Exception {
        StandInServer server = WalletScreens.startServer();
        BaseWalletAbstract wallet = WalletScreens.storeEthWallet("Main", true);
        server.eth().fund(wallet.getAddress(), new BigInteger("2000000000000000000"));
        Activity main = WalletScreens.startApp();
        AppHost.tap(((ViewGroup) main.findViewById(R.id.main_tbl)).getChildAt(1));
        AppHost.waitFor(() -> ((TextView) main.findViewById(R.id.balance_tv)).getText().toString().contains(" 2 ETH"));
        AppHost.tap(main.findViewById(R.id.to_chain_cl));
        Dialog chains = ShadowDialog.getLatestDialog();
        WalletScreens.tapRow(chains.findViewById(R.id.swft_coinList_rlv), 0);
        AppHost.waitFor(() -> AppHost.visibleText(main).contains("Binance Smart Chain"));
        ((EditText) main.findViewById(R.id.input_token_value_et)).setText("1.5");
        AppHost.waitFor(() -> main.findViewById(R.id.swap_change_btn).isEnabled());
        AppHost.tap(main.findViewById(R.id.swap_change_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog order = ShadowDialog.getLatestDialog();
        AppHost.tap(order.findViewById(R.id.confirm_btn));
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != order);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.bottom_wallet_password_edit)).setText(WalletScreens.PASSWORD);
        AppHost.tap(password.findViewById(R.id.bottom_wallet_confirm_btn));

        AppHost.waitFor(() -> !AppHost.gateway().getTransLogs(wallet.getAddress(), 1, "1").toBlocking().first().isEmpty());
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, server.backend().swapDesk().orders().size());
        JsonObject placed = server.backend().swapDesk().orders().get(0);
        assertEquals(new BigInteger("1500000000000000000"),
                server.eth().getBalance(placed.get("depositAddress").getAsString()));

        AppHost.tap(main.findViewById(R.id.transaction_record_iv));
        Activity records = AppHost.followNext(main);
        AppHost.waitFor(() -> AppHost.visibleText(records).contains("Binance Smart Chain"));
        assertTrue(AppHost.visibleText(records), AppHost.visibleText(records).contains("1.5"));
        WalletScreens.tapRow(records.findViewById(R.id.cross_swap_transaction_rv), 0);
        Activity detail = AppHost.followNext(records);
        String completed = detail.getString(R.string.transfer_status_success);
        AppHost.waitFor(() -> AppHost.visibleText(detail).contains(completed));
        String sent = AppHost.visibleText(detail);
        assertTrue(sent, sent.contains("- 1.5 ETH") && sent.contains("Binance Smart Chain") && sent.contains(completed));
    }
}
