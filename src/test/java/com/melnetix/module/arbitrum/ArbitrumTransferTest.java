package com.melnetix.module.arbitrum;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.arbitrum.ArbitrumWalletInfoBean;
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

/** An ETH transfer from the asset page, through the /arbitrum transfer list, transfer and confirm screens, is signed for Arbitrum One, applied by the Arbitrum node (point 1009) and shown on the success screen. */
@RunWith(RobolectricTestRunner.class)
public class ArbitrumTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndShown() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1009, server.evmNodeUrl("arbitrum"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("arbitrum").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("ARBITRUM", KEY, "Strong-Pass-2026");
            ArbitrumWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(ArbitrumWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1010).get(0);

            Activity detail = EthScreens.open(ARouter.getInstance().build("/arbitrum/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("ArbitrumTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("ArbitrumTransferActivity"), to, "0.25", "Strong-Pass-2026");
            Activity success = EthScreens.follow("TransferSuccessActivity");
            EthScreens.waitFor(() -> server.evm("arbitrum").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("arbitrum").getBalance(to));
            assertEquals(0, new BigDecimal("-0.25").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
            assertEquals(to, ((TextView) success.findViewById(R.id.transfer_success_toaddress_tv)).getText().toString().toLowerCase());
        } finally {
            StandInServer.stop();
        }
    }
}
