package com.melnetix.module.rsk;

import com.melnetix.android.AppHost;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.rsk.RskWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailContract;
import com.melnetix.module.rsk.ui.activity.assets.RskAssetDetailPresenter;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.rsk.transfer.erc20.Erc20BalanceLoader;

import static org.junit.Assert.assertEquals;

/** The RBTC asset screen shows the node's balance, and a transfer from it through the /rsk transfer list, transfer and confirm screens is signed for RSK and applied by the RSK node (point 1003). */
@RunWith(RobolectricTestRunner.class)
public class RskTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnTheRskNode() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            Activity detail = openFundedCoin(importedCoin(server));
            TextView shown = detail.findViewById(R.id.assetdetail_number_tv);
            assertEquals(0, new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.ONE));
            AppHost.tap(detail.findViewById(R.id.tranfer_btn));
            AppHost.tap(EthScreens.follow("RskTransferListActivity").findViewById(R.id.tranfer_wallet_ll));
            EthScreens.transfer(EthScreens.follow("RskTransferActivity"), to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("rsk").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("rsk").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("rsk").getNonce(from));
        } finally {
            StandInServer.stop();
        }
    }

    /** Erc20BalanceLoader shows on the asset screen the balance that the plugin's callback delivers. */
    @Test
    @SuppressWarnings("unchecked")
    public void balanceLoaderShowsTheNodeBalance() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            String from = Credentials.create(KEY).getAddress();
            TokenMarketBean coin = importedCoin(server);
            Activity detail = openFundedCoin(coin);
            TextView shown = detail.findViewById(R.id.assetdetail_number_tv);
            server.evm("rsk").fund(from, new BigInteger("1000000000000000000"));
            java.lang.reflect.Field presenter = detail.getClass().getDeclaredField("presenter");
            presenter.setAccessible(true);
            Erc20BalanceLoader.loadErc20Balance((RskAssetDetailPresenter<RskAssetDetailContract.View2>) presenter.get(detail), coin);
            EthScreens.waitFor(() -> new BigDecimal(shown.getText().toString()).compareTo(new BigDecimal(2)) == 0);

            assertEquals(0, new BigDecimal(shown.getText().toString()).compareTo(new BigDecimal(2)));
        } finally {
            StandInServer.stop();
        }
    }

    /** Points the app at the stand-in's RSK node, funds the key's address with 1 RBTC, imports the key and returns its coin. */
    private static TokenMarketBean importedCoin(StandInServer server) throws Exception {
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        EthScreens.useChainPoint(1003, server.evmNodeUrl("rsk"));
        server.evm("rsk").fund(Credentials.create(KEY).getAddress(), new BigInteger("1000000000000000000"));
        EthScreens.importKey("RSK", KEY, "Strong-Pass-2026");
        RskWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(RskWalletInfoBean.class).get(0);
        return EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1004).get(0);
    }

    /** Opens the coin's asset screen and waits until it shows the funded 1 RBTC. */
    private static Activity openFundedCoin(TokenMarketBean coin) throws Exception {
        Activity detail = EthScreens.open(ARouter.getInstance().build("/rsk/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
        TextView shown = detail.findViewById(R.id.assetdetail_number_tv);
        EthScreens.waitFor(() -> new BigDecimal(shown.getText().toString()).compareTo(BigDecimal.ONE) == 0);
        return detail;
    }
}
