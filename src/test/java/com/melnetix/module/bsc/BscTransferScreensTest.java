package com.melnetix.module.bsc;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.bsc.BscWalletInfoBean;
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

/**
 * A BNB transfer through the /bsc transfer and confirm screens is signed for BSC's chain id and
 * applied by the BSC node (point 1004), not by the Ethereum one.
 */
@RunWith(RobolectricTestRunner.class)
public class BscTransferScreensTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheBscNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(1004, server.evmNodeUrl("bsc"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("bsc").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("BSC", KEY, "Strong-Pass-2026");
            BscWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(BscWalletInfoBean.class).get(0);
            TokenMarketBean bnb = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1005).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/bsc/transfer").withParcelable("TOKENMARKETBEAN", bnb)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("bsc").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("bsc").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("bsc").getNonce(from));
            assertEquals(BigInteger.ZERO, server.eth().getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
