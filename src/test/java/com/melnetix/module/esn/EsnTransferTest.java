package com.melnetix.module.esn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.TokenMarketBean;
import com.melnetix.module.common.data.db.model.esn.EsnWalletInfoBean;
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

/** An ESN transfer through the /esn transfer and confirm screens is applied by the ESN node (point 6), then listed on the asset screen and shown on its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class EsnTransferTest {

    private static final String KEY = "4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318";

    @Test
    public void transferIsAppliedAndListed() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            System.setProperty("melnetix.api.base", server.apiBaseUrl());
            EthScreens.useChainPoint(6, server.evmNodeUrl("esn"));
            String from = Credentials.create(KEY).getAddress();
            String to = "0x" + Keys.getAddress(Keys.createEcKeyPair());
            server.evm("esn").fund(from, new BigInteger("1000000000000000000"));
            EthScreens.importKey("ESN", KEY, "Strong-Pass-2026");
            EsnWalletInfoBean wallet = EthScreens.gateway().findWalletsByClass(EsnWalletInfoBean.class).get(0);
            TokenMarketBean coin = EthScreens.gateway().findTokenMarketsByPosition(wallet.getId(), 7).get(0);

            EthScreens.transfer(EthScreens.open(ARouter.getInstance().build("/esn/transfer").withParcelable("TOKENMARKETBEAN", coin)),
                    to, "0.25", "Strong-Pass-2026");
            EthScreens.waitFor(() -> server.evm("esn").getBalance(to).signum() > 0);

            assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), new BigInteger("250000000000000000"), server.evm("esn").getBalance(to));
            assertEquals(BigInteger.ONE, server.evm("esn").getNonce(from));

            Activity detail = EthScreens.open(ARouter.getInstance().build("/esn/assetsDetail").withParcelable("TOKENMARKETBEAN", coin));
            RecyclerView records = detail.findViewById(R.id.assetdetail_rlv);
            EthScreens.waitFor(() -> ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 1);
            records.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            records.layout(0, 0, 480, 1600);
            AppHost.tap(records.getChildAt(1));
            String shown = AppHost.visibleText(EthScreens.follow("EsnTransationDetailActivity"));
            String hash = server.evm("esn").history(from, null, 0, Long.MAX_VALUE).get(0).hash;
            assertTrue(shown, shown.contains(hash) && shown.toLowerCase().contains(to) && shown.contains("-0.2500"));
        } finally {
            StandInServer.stop();
        }
    }
}
