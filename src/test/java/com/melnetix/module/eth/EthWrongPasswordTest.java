package com.melnetix.module.eth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A transfer confirmed with a password that does not open the wallet's keystore is refused: nothing is sent or recorded. */
@RunWith(RobolectricTestRunner.class)
public class EthWrongPasswordTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void wrongPasswordSendsNothing() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(0, server.ethNodeUrl());
            String from = Credentials.create(KEY).getAddress();
            server.eth().fund(from, new BigInteger("2000000000000000000"));
            EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
            EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
            TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", eth)),
                    "0x" + Keys.getAddress(Keys.createEcKeyPair()), "0.5", "Wrong-Pass-2026");
            String refused = RuntimeEnvironment.getApplication().getString(R.string.password_error);
            EthScreens.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            assertEquals(BigInteger.ZERO, server.eth().getNonce(from));
            assertEquals(new BigInteger("2000000000000000000"), server.eth().getBalance(from));
            assertTrue(EthScreens.gateway().findEthTransactionList(from).isEmpty());
        } finally {
            StandInServer.stop();
        }
    }
}
