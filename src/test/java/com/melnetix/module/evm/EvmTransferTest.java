package com.melnetix.module.evm;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.evm.EvmWalletInfoBean;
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

/** A transfer through the /evm transfer and confirm screens is signed for the chain id its coin carries and applied by the EVM node (point 1019). */
@RunWith(RobolectricTestRunner.class)
public class EvmTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheEvmNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1019, server.evmNodeUrl("evm"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("evm").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("EVM", KEY, "Strong-Pass-2026");
            EvmWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EvmWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1020).get(0);

            coin.setSubType(String.valueOf(server.evm("evm").getChainId()));
            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/evm/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("evm").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("evm").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("evm").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
