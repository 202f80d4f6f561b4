package com.melnetix.module.fantom;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.fantom.FantomWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The FTM asset screen shows the node's balance, and a transfer from it through the /fantom transfer list, transfer and confirm screens is applied by the Fantom node (point 1011) and listed on the asset screen. */
@RunWith(RobolectricTestRunner.class)
public class FantomTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1011, server.evmNodeUrl("fantom"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("fantom").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("FANTOM", KEY, "Strong-Pass-2026");
            FantomWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(FantomWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1012).get(0);

            Activity detail = EthScreens.open(ARouter.getInstance().build("/fantom/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            TextView shown = detail.findViewById(R.id.assetdetail_number_tv);
            EthScreens.waitFor(() -> new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.ONE) == 0);
            assertEquals(0, new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.ONE));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("FantomTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("FantomTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("fantom").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("fantom").getBalance(to));
            String row = EthScreens.firstRecordShown(detail);
            assertTrue(row, row != null && row.contains("0.25") && row.contains("FTM"));
        } finally {
            StandInServer.stop();
        }
    }
}
