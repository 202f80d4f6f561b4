package com.melnetix.module.daldalin;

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
 * From the DaldaLin row of the home, a transfer through the asset page, the /daldalin transfer list, transfer and confirm
 * screens is signed for chain 66 and applied by the DaldaLin node (point 1014); a wrong password sends nothing. The asset
 * page opened again from the home row lists the transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class DaldalinTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheDaldalinNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1014, server.evmNodeUrl("daldalin"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("daldalin").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("daldalin", KEY, "Strong-Pass-2026");

            Activity main = WalletScreens.startApp();
            RecyclerView coins = main.findViewById(R.id.wallet_lsit_rlv);
            AppHost.waitFor(() -> AppHost.visibleText(main).contains("1.0000"));
            AppHost.tapRow(coins, 0);
            Activity detail = EthScreens.follow("DaldalinAssetDetailActivity");
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            Activity list = EthScreens.follow("DaldalinTransferListActivity");

            ShadowToast.reset();
            AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("DaldalinTransferActivity"), to, "0.25", "Wrong-Pass-2026");
            EthScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(BigInteger.ZERO, server.evm("daldalin").getNonce(from));
            AppHost.tap(list.findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("DaldalinTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("daldalin").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("daldalin").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("daldalin").getNonce(from));

            AppHost.tapRow(coins, 0);
            AppHost.showing(EthScreens.follow("DaldalinAssetDetailActivity"), "Cost money 0.2500");
        } finally {
            StandInServer.stop();
        }
    }
}
