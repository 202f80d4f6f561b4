package com.melnetix.module.movr;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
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
import static org.junit.Assert.assertTrue;

/** A MOVR transfer from the asset page, through the /meldavel transfer list, transfer and confirm screens, is applied by the Moonriver node (point 1023) and listed on the asset page. */
@RunWith(RobolectricTestRunner.class)
public class MovrTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndListed() throws Exception {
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

            Activity detail = EthScreens.open(ARouter.getInstance().build("/meldavel/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("MovrTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("MovrTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("movr").getBalance(to).signum() > 0);
            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("movr").getBalance(to));

            String row = EthScreens.firstRecordShown(detail);
            assertTrue(row, row != null && row.contains("0.25") && row.contains("MOVR"));
        } finally {
            StandInServer.stop();
        }
    }
}
