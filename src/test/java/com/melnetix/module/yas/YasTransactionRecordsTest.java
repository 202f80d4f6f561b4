package com.melnetix.module.yas;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A sent YAS transfer is listed on the first page of the YAS asset page, opened from the home row, which shows the balance
 * left; its detail shows the node's transaction id.
 */
@RunWith(RobolectricTestRunner.class)
public class YasTransactionRecordsTest {

    private static final String KEY = "5d3c1e0a4f7b2a9e8c6d1f3b5a7e9c2d4f6a8b0c1e3d5f7a9b2c4e6d8f0a1b3c";

    @Test
    public void sentTransferIsListedWithItsDetail() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "yasrecords11", KEY, "eosio.token", "20.0000 YAS");
        EosFamilyScreens.importByPrivateKey("yas", EosFamilyScreens.wif(KEY));
        // 20 liquid and the 1 staked for CPU and the 1 for NET that the node's accounts hold
        Activity main = AppHost.mainScreenShowing("yasrecords11", "22.0000");
        YasAccountBean account = gateway.findWalletsByClass(YasAccountBean.class).get(0);
        EosFamilyScreens.transfer("yas", EosApiService.getInstance().getWalletHelper().getTokenMarket(account.getId()),
                "standinuser2", "1.5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> !server.eos().transfersOf("yasrecords11").isEmpty());
        EosNode.Transfer sent = server.eos().transfersOf("yasrecords11").get(0);
        AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
        Activity detail = AppHost.showing(ChainScreens.followNext("YasAssetDetailActivity"), "20.5000", "-1.5000 YAS");
        Activity transaction = EosFamilyScreens.firstRecordDetail(detail);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), transaction);
        String shown = AppHost.visibleText(transaction);
        assertTrue(shown, shown.contains(sent.transactionId) && shown.contains("1.5"));
    }
}
