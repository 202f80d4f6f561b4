package com.melnetix.module.esn;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.main.WalletScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The ESN row of the home opens the asset page with the node's balance (point 6); a transfer from it,
 * through the transfer list, transfer and confirm screens, is applied by the node, then listed on the
 * asset page and shown on its detail screen, with the confirmations its row shows. In advanced mode the
 * form refuses, at the first Next, data that is not a hex quantity.
 */
@RunWith(RobolectricTestRunner.class)
public class EsnTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(6, server.evmNodeUrl("esn"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("esn").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("ESN", KEY, "Strong-Pass-2026");

            Activity main = WalletScreens.startApp();
            RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);
            AppHost.waitFor(() -> AppHost.visibleText(main).contains("1.0000"));
            AppHost.tapRow(coins, 0);
            Activity detail = EthScreens.follow("EsnAssetDetailActivity");
            assertTrue(AppHost.visibleText(detail), ((TextView) detail.findViewById(R.id.assetdetail_number_tv)).getText().toString().startsWith("1.0"));

            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("EsnTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("EsnTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("esn").getBalance(to).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("esn").getBalance(to));

            String row = EthScreens.firstRecordShown(detail);
            assertTrue(row, row != null && row.contains("0.2500"));
            RecyclerView records = detail.findViewById(R.id.assetdetail_rlv);
            AppHost.tapRow(records, 1);
            Activity shownDetail = EthScreens.follow("EsnTransationDetailActivity");
            String shown = AppHost.visibleText(shownDetail);
            String hash = server.evm("esn").history(from, null, 0, Long.MAX_VALUE).get(0).hash;
            assertTrue(shown, shown.contains(hash) && shown.toLowerCase().contains(to) && shown.contains("-0.2500"));
            // The detail counts the confirmations from the block height the asset page fetched, as its row does.
            String status = ((TextView) shownDetail.findViewById(R.id.transdetail_status_tv)).getText().toString();
            assertTrue(row + "/" + status, status.startsWith("Confirm packaging schedule") && row.contains(status + "\n"));
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void malformedDataIsRefusedAtTheFirstNext() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(6, server.evmNodeUrl("esn"));
            server.evm("esn").fund(Credentials.create(KEY).getAddress(), new BigInteger("1000000000000000000"));
            EthScreens.importKey("ESN", KEY, "Strong-Pass-2026");
            Activity main = WalletScreens.startApp();
            AppHost.waitFor(() -> AppHost.visibleText(main).contains("1.0000"));
            AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
            AppHost.tap(EthScreens.follow("EsnAssetDetailActivity").findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("EsnTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            Activity form = EthScreens.follow("EsnTransferActivity");
            AppHost.tap(form.findViewById(R.id.transfer_setting_btn_ll));
            ((EditText) form.findViewById(R.id.transfer_gasprice)).setText("20");
            ((EditText) form.findViewById(R.id.transfer_gaslimit)).setText("100000");
            ((EditText) form.findViewById(R.id.transfer_decimal_edit)).setText("0xzz");
            ((EditText) form.findViewById(R.id.transfer_pasteaddress_edit)).setText("0x" + Keys.getAddress(Keys.createEcKeyPair()));
            ((EditText) form.findViewById(R.id.transfer_money_edit)).setText("0.25");
            AppHost.tap(form.findViewById(R.id.transfer_next_btn));
            assertNull("a confirm screen opened", EthScreens.follow("ConfirmTransferActivity"));
            assertEquals(form.getString(R.string.invalid_data), ShadowToast.getTextOfLatestToast());
        } finally {
            StandInServer.stop();
        }
    }
}
