package com.melnetix.module.arbitrum;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;

/** An ETH transfer through the /arbitrum transfer and confirm screens is signed for Arbitrum One (chain id 42161) and applied by the Arbitrum node (point 1009). */
@RunWith(RobolectricTestRunner.class)
public class ArbitrumTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheArbitrumNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1009, server.evmNodeUrl("arbitrum"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("arbitrum").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("ARBITRUM", KEY, "Strong-Pass-2026");
            ArbitrumWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(ArbitrumWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1010).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/arbitrum/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("arbitrum").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("arbitrum").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("arbitrum").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
