package com.melnetix.module.polygon;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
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

/** A MATIC transfer through the /polygon transfer and confirm screens is signed for Polygon and applied by the Polygon node (point 1010). */
@RunWith(RobolectricTestRunner.class)
public class PolygonTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnThePolygonNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1010, server.evmNodeUrl("polygon"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("polygon").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("POLYGON", KEY, "Strong-Pass-2026");
            PolygonWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(PolygonWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1011).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/polygon/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("polygon").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("polygon").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("polygon").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
