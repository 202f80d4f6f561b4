package com.melnetix.module.heco;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.heco.HecoWalletInfoBean;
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

/** An HT transfer through the /heco transfer and confirm screens is signed for HECO and applied by the HECO node (point 1007). */
@RunWith(RobolectricTestRunner.class)
public class HecoTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheHecoNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1007, server.evmNodeUrl("heco"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("heco").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("HECO", KEY, "Strong-Pass-2026");
            HecoWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(HecoWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1008).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/heco/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("heco").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("heco").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("heco").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
