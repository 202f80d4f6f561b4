package com.melnetix.module.soltarix;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.soltarix.SoltaRixManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * After an EOSC transfer, the home's SoltaRix row opens the asset detail screen with the node's
 * balance and the transfer listed; its detail shows the node's transaction id.
 */
@RunWith(RobolectricTestRunner.class)
public class SoltaRixTransactionRecordsTest {

    private static final String KEY = "7a1c3e5f7b9d1f3a5c7e9b1d3f5a7c9e1b3d5f7a9c1e3b5d7f9a1c3e5b7d9f1a";

    @Test
    public void sentTransferIsListedWithItsDetail() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "soltrecords1", KEY, "eosio", "20.0000 EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        Activity main = AppHost.mainScreenShowing("soltrecords1");
        SoltaRixAccountBean account = gateway.findWalletsByClass(SoltaRixAccountBean.class).get(0);
        EosFamilyScreens.transfer("soltarix", SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId()),
                "standinuser2", "1.5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> !server.eos().transfersOf("soltrecords1").isEmpty());
        EosNode.Transfer sent = server.eos().transfersOf("soltrecords1").get(0);

        AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
        Activity detail = AppHost.showing(AppHost.followNext(main), "18.5000");
        Activity transaction = EosFamilyScreens.firstRecordDetail(detail);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), transaction);
        String shown = AppHost.visibleText(transaction);
        assertTrue(shown, shown.contains(sent.transactionId) && shown.contains("1.5"));
    }
}
