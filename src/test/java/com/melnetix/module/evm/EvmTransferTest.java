package com.melnetix.module.evm;

import android.app.Activity;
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

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/**
 * On the start's EVM node (point 1019, which carries the node's chain id), two transfers from the
 * home row, through the asset page and the /evm transfer list, transfer and confirm screens, are
 * signed for that chain, applied by the node and shown on the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class EvmTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transfersAreAppliedAndShown() throws Exception {
        StandInServer server = AppHost.startStandIn();
        try {
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("evm").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("EVM", KEY, "Strong-Pass-2026");

            Activity main = WalletScreens.startApp();
            RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);
            AppHost.showing(main, "1.0000");
            for (int sent = 1; sent <= 2; sent++) {
                AppHost.tapRow(coins, 0);
                Activity detail = EthScreens.follow("EvmAssetDetailActivity");
                AppHost.tap(detail.findViewById(R.id.tranfer_btn));
                AppHost.tap(EthScreens.follow("EvmTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
                EthScreens.transfer(EthScreens.follow("EvmTransferActivity"), to, "0.25", "Strong-Pass-2026");
                Activity success = EthScreens.follow("TransferSuccessActivity");
                BigInteger expected = new BigInteger("250000000000000000").multiply(BigInteger.valueOf(sent));
                EthScreens.waitFor(() -> server.evm("evm").getBalance(to).equals(expected));

                assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), expected, server.evm("evm").getBalance(to));
                assertEquals(0, new BigDecimal("-0.25").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
                assertEquals(to, ((TextView) success.findViewById(R.id.transfer_success_toaddress_tv)).getText().toString().toLowerCase());
            }
        } finally {
            StandInServer.stop();
        }
    }
}
