package com.melnetix.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.widgets.xpopup.core.InputConfirmPopupView;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.wallet.AppDataManager;

import static org.junit.Assert.assertEquals;

/** The swap screen places an ETH-to-USDT exchange order for the amount entered and sends that ETH to the order's deposit address. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SwftOrderTest {

    @After
    public void tearDown() throws Exception {
        AppDataManager.getInstance().setWallet(null);
        AppDataManager.getInstance().setBlockChain(null);
        StandInServer.stop();
    }

    @Test
    public void orderIsPlacedAndItsDepositSent() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");
        String address = AppHost.gateway().getActiveWallet().getAddress();
        server.eth().fund(address, new BigInteger("2000000000000000000"));

        Activity swap = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":true}"));
        TextView receiveCoin = swap.findViewById(R.id.swft_receive_coin_name);
        AppHost.waitFor(() -> "USDT".contentEquals(receiveCoin.getText()) && AppHost.visibleText(swap).contains("1996")
                && AppHost.visibleText(swap).contains("2.00000000"));
        AppHost.tap(swap.findViewById(R.id.swft_chooseWallet_tv));
        AppHost.waitFor(() -> dialogView(R.id.wallmenu_rlv) != null);
        RecyclerView wallets = (RecyclerView) dialogView(R.id.wallmenu_rlv);
        AppHost.waitFor(() -> wallets.findViewHolderForAdapterPosition(0) != null);
        AppHost.tap(wallets.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) swap.findViewById(R.id.swft_inputAmount_et)).setText("0.5");
        AppHost.tap(swap.findViewById(R.id.swft_change_btn));

        AppHost.waitFor(() -> dialogView(R.id.swft_order_confirm_btn) != null);
        AppHost.tap(dialogView(R.id.swft_order_confirm_btn));
        InputConfirmPopupView[] password = new InputConfirmPopupView[1];
        AppHost.waitFor(() -> (password[0] = (InputConfirmPopupView) find(swap.getWindow().getDecorView(), InputConfirmPopupView.class, null)) != null);
        password[0].getEditText().setText("Strong-Pass-2026");
        AppHost.tap(find(password[0], Button.class, swap.getString(android.R.string.ok)));

        String deposit = "0x" + String.format("%040x", 1);
        AppHost.waitFor(() -> server.eth().getBalance(deposit).signum() > 0);
        assertEquals(new BigInteger("500000000000000000"), server.eth().getBalance(deposit));
        JsonObject order = new JsonParser().parse(AppHost.gateway().getSwftOrderDetail("swft1").toBlocking().first()).getAsJsonObject().getAsJsonObject("data");
        assertEquals(0, new BigDecimal("0.5").compareTo(order.get("depositCoinAmt").getAsBigDecimal()));
        assertEquals(address, order.get("destinationAddr").getAsString());
    }

    /** A digit typed over the selected amount replaces it. */
    @Test
    public void amountTypedOverItsSelectionReplacesIt() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.usePoint(0, server.ethNodeUrl());
        EthScreens.importKey("eth", "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "Strong-Pass-2026");

        Activity swap = AppHost.open(ARouter.getInstance().build("/main/exchangeActivity").withString("EXCHANGE_PARAMS", "{\"isSwap\":true}"));
        TextView receiveCoin = swap.findViewById(R.id.swft_receive_coin_name);
        AppHost.waitFor(() -> "USDT".contentEquals(receiveCoin.getText()) && AppHost.visibleText(swap).contains("2.00000000"));
        EditText amount = swap.findViewById(R.id.swft_inputAmount_et);
        amount.requestFocus();
        amount.setText("1");
        amount.getText().replace(0, 1, "2");
        assertEquals("2", amount.getText().toString());
    }

    /** The view of that id in a dialog on screen (a loading dialog may have come up after it). */
    private static View dialogView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    private static View find(View view, Class<? extends View> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
