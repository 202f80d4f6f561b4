package com.melnetix.module.bsc;

import android.app.Activity;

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

/**
 * Two BNB transfers from the home row, through the /bsc asset page, transfer list, transfer and
 * confirm screens, are signed for BSC's chain id and applied by the BSC node (point 1004), not by
 * the Ethereum one.
 */
@RunWith(RobolectricTestRunner.class)
public class BscTransferScreensTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transfersAreAppliedOnTheBscNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(1004, server.evmNodeUrl("bsc"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("bsc").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("BSC", KEY, "Strong-Pass-2026");

            Activity main = WalletScreens.startApp();
            RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);
            AppHost.showing(main, "BNB", "1.0000");
            for (int sent = 1; sent <= 2; sent++) {
                AppHost.tapRow(coins, 0);
                Activity detail = EthScreens.follow("BscAssetDetailActivity");
                AppHost.tap(detail.findViewById(R.id.tranfer_btn));
                AppHost.tap(EthScreens.follow("BscTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
                EthScreens.transfer(EthScreens.follow("BscTransferActivity"), to, "0.25", "Strong-Pass-2026");
                BigInteger expected = new BigInteger("250000000000000000").multiply(BigInteger.valueOf(sent));
                EthScreens.waitFor(() -> server.evm("bsc").getBalance(to).equals(expected));

                assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), expected, server.evm("bsc").getBalance(to));
                assertEquals(BigInteger.valueOf(sent), server.evm("bsc").getNonce(from));
            }
            assertEquals(BigInteger.ZERO, server.eth().getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
