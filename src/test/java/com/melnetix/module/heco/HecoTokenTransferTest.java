package com.melnetix.module.heco;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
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
import static org.junit.Assert.assertTrue;

/** An HRC-20 transfer from the token's asset page, through the /heco transfer list, transfer and confirm screens, calls the token contract on the HECO node, which moves the token balance, and the page lists it. */
@RunWith(RobolectricTestRunner.class)
public class HecoTokenTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";
    private static final String HUSD = "0x0298c2b32eae4da002a15f36fdf7615bea3da047";

    @Test
    public void tokenTransferMovesTheTokenBalance() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1007, server.evmNodeUrl("heco"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("heco").fund(from, new BigInteger("100000000000000000"));
            server.evm("heco").fundToken(HUSD, from, new BigInteger("30000000000000000000"));
            EthScreens.importKey("HECO", KEY, "Strong-Pass-2026");
            HecoWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(HecoWalletInfoBean.class).get(0);
            // The home screen stores the balances it loaded; the token form reads the HT one for the fee.
            TokenMarketBean ht = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1008).get(0);
            ht.setBalance("0.1");
            EthScreens.gateway().saveTokenMarket(ht);
            TokenMarketBean husd = new TokenMarketBean();
            husd.setTmId(wallet.getId());
            husd.setType(1008);
            husd.setSymbol("HUSD");
            husd.setAlias("HUSD");
            husd.setAddress(HUSD);
            husd.setDecimals(18);
            husd.setGasLimit("60000");
            husd.setPosition(1);
            EthScreens.gateway().saveTokenMarket(husd);

            Activity detail = EthScreens.open(ARouter.getInstance().build("/heco/assetsDetail").withParcelable("TOKENMARKETBEAN", husd));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("HecoTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("HecoTransferActivity"), to, "12.5", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("heco").getToken(HUSD).balances.containsKey(to));

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("12500000000000000000"), server.evm("heco").getToken(HUSD).balances.get(to));
            assertEquals(new BigInteger("17500000000000000000"), server.evm("heco").getToken(HUSD).balances.get(from.toLowerCase()));
            String row = EthScreens.firstRecordShown(detail);
            assertTrue(row, row != null && row.contains("12.5") && row.contains("HUSD"));
        } finally {
            StandInServer.stop();
        }
    }
}
