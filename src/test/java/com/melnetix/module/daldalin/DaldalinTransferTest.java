package com.melnetix.module.daldalin;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.daldalin.DaldalinWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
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

/** A transfer through the /daldalin transfer and confirm screens is signed for chain 66 and applied by the DaldaLin node (point 1014); a wrong password sends nothing. */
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
            DaldalinWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(DaldalinWalletInfoBean.class).get(0);
            List<TokenMarketBean> coins = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1015);

            ShadowToast.reset();
            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/daldalin/transfer").withParcelable("TOKENMARKETBEAN", coins.get(0))),
                    to, "0.25", "Wrong-Pass-2026");
            EthScreens.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(BigInteger.ZERO, server.evm("daldalin").getNonce(from));
            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/daldalin/transfer").withParcelable("TOKENMARKETBEAN", coins.get(0))),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("daldalin").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("daldalin").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("daldalin").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }
}
