package com.melnetix.module.eth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.bean.TransactionRecord;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthTransactionRecord;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * An ETH transfer through the transfer and confirm screens with the wallet password: the app signs
 * it, the node applies it, and both the app's record and the fetched history list it.
 */
@RunWith(RobolectricTestRunner.class)
public class EthTransferScreensTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsSignedAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(0, server.ethNodeUrl());
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.eth().fund(from, new BigInteger("2000000000000000000"));
            EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
            EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
            TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth)),
                    to, "0.5", "Strong-Pass-2026");
            EthScreens.waitFor(() -> !EthScreens.gateway().findEthTransactionList(from).isEmpty());

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("500000000000000000"), server.eth().getBalance(to));
            EthTransactionRecord recorded = EthScreens.gateway().findEthTransactionList(from).get(0);
            List<TransactionRecord> fetched = EthScreens.gateway().fetchEthTransactions(from, "", "0").toBlocking().single().getTransactions();
            assertEquals(server.eth().history(from, null, 0, Long.MAX_VALUE).get(0).hash, recorded.getHash());
            assertEquals(recorded.getHash(), fetched.get(0).getHash());
            assertEquals(to, fetched.get(0).getTo().toLowerCase());
        } finally {
            StandInServer.stop();
        }
    }
}
