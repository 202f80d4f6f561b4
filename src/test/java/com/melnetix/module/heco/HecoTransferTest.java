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

/** An HT transfer from the asset page, through the /heco transfer list, transfer and confirm screens, is applied by the HECO node (point 1007) and listed on the asset page. */
@RunWith(RobolectricTestRunner.class)
public class HecoTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndListed() throws Exception {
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

            Activity detail = EthScreens.open(ARouter.getInstance().build("/heco/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("HecoTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("HecoTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("heco").getBalance(to).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("heco").getBalance(to));

            String row = EthScreens.firstRecordShown(detail);
            assertTrue(row, row != null && row.contains("0.25") && row.contains("HT"));
        } finally {
            StandInServer.stop();
        }
    }
}
