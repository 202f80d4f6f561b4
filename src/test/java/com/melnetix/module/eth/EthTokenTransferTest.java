package com.melnetix.module.eth;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.eth.EthWalletInfoBean;
import com.melnetix.module.common.data.db.model.eth.TokenTransactionRecord;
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
 * An ERC-20 transfer through the token's transfer and confirm screens: the app signs a transfer
 * call to the contract, the node moves the token balance, and the app records the token transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class EthTokenTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String USDT = "0xdac17f958d2ee523a2206206994597c13d831ec7";

    @Test
    public void tokenTransferMovesTheTokenBalance() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.usePoint(0, server.ethNodeUrl());
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.eth().fund(from, new BigInteger("100000000000000000"));
            server.eth().fundToken(USDT, from, new BigInteger("30000000"));
            EthScreens.importKey("ETH", KEY, "Strong-Pass-2026");
            // The home screen stores the balances it loaded; the token form reads the ETH one for the fee.
            EthWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EthWalletInfoBean.class).get(0);
            TokenMarketBean eth = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1).get(0);
            eth.setBalance("0.1");
            EthScreens.gateway().saveTokenMarket(eth);
            TokenMarketBean usdt = new TokenMarketBean();
            usdt.setTmId(wallet.getId());
            usdt.setSymbol("USDT");
            usdt.setAlias("USDT");
            usdt.setAddress(USDT);
            usdt.setDecimals(6);
            usdt.setGasLimit("60000");
            usdt.setPosition(1);
            EthScreens.gateway().saveTokenMarket(usdt);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/eth/transfer").withParcelable("TOKENMARKETBEAN", usdt)),
                    to, "12.5", "Strong-Pass-2026");
            EthScreens.waitFor(() -> !EthScreens.gateway().getTokenTransactionRecords(from).isEmpty());

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("12500000"), server.eth().getToken(USDT).balances.get(to));
            assertEquals(new BigInteger("17500000"), server.eth().getToken(USDT).balances.get(from.toLowerCase()));
            List<TokenTransactionRecord> recorded = EthScreens.gateway().getTokenTransactionRecords(from);
            assertEquals(server.eth().history(from, USDT, 0, Long.MAX_VALUE).get(0).hash, recorded.get(0).getHash());
        } finally {
            StandInServer.stop();
        }
    }
}
