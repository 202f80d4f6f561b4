package com.melnetix.module.polygon;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.polygon.PolygonWalletInfoBean;
import com.melnetix.module.eth.EthScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.Keys;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A MATIC transfer through the /polygon transfer and confirm screens is signed for Polygon and applied by the Polygon
 * node (point 1010), and the asset page lists it from the chain's records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PolygonTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedOnThePolygonNodeAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(1010, server.evmNodeUrl("polygon"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("polygon").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("POLYGON", KEY, "Strong-Pass-2026");
            PolygonWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(PolygonWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 1011).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/polygon/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), EthScreens.follow("TransferSuccessActivity"));
            assertEquals(new BigInteger("250000000000000000"), server.evm("polygon").getBalance(to));

            Activity asset = EthScreens.open(ARouter.getInstance().build("/polygon/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            RecyclerView list = asset.findViewById(R.id.assetdetail_rlv);
            EthScreens.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.transaction_money_tv) != null);
            String money = ((TextView) list.getChildAt(0).findViewById(R.id.transaction_money_tv)).getText().toString();
            assertTrue(money, money.contains("0.25"));
            assertEquals(asset.getString(R.string.just_now), ((TextView) list.getChildAt(0).findViewById(R.id.transaction_time_tv)).getText().toString());
        } finally {
            StandInServer.stop();
        }
    }
}
