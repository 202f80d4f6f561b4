package com.melnetix.module.movr;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.moon.MovrWalletInfoBean;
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

/** A MOVR transfer through the /meldavel transfer and confirm screens is signed for Moonriver and applied by its node (point 1023). */
@RunWith(RobolectricTestRunner.class)
public class MovrTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheMovrNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1023, server.evmNodeUrl("movr"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("movr").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("MELDAVEL", KEY, "Strong-Pass-2026");
            MovrWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(MovrWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1024).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/meldavel/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("movr").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("movr").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("movr").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
