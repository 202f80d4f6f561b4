package com.melnetix.module.eos;

import android.app.Activity;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.eos.api.EosManager;
import app.remote.api.WalletApi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * After an EOS transfer, the home's EOS row opens the asset detail screen with the node's balance
 * and the transfer listed from the backend's history; its detail shows the node's transaction id.
 */
@RunWith(RobolectricTestRunner.class)
public class EosTransactionRecordsTest {

    @Test
    public void sentTransferIsListedWithItsDetail() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.importByPrivateKey("eos", EosTransferTest.WIF);
        Activity main = AppHost.mainScreenShowing("standinuser1");
        int before = server.eos().transfersOf("standinuser1").size();
        EosAccountBean wallet = gateway.findWalletsByClass(EosAccountBean.class).get(0);
        EosFamilyScreens.transfer("eos", EosManager.getInstance().getDataSource().getTokenMarket(wallet.getId()),
                "standinuser2", "2.5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> server.eos().transfersOf("standinuser1").size() > before);
        EosNode.Transfer sent = server.eos().transfersOf("standinuser1").get(0);

        AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
        Activity detail = AppHost.showing(AppHost.followNext(main), "10.0000");
        Activity transaction = EosFamilyScreens.firstRecordDetail(detail);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), transaction);
        String shown = AppHost.visibleText(transaction);
        assertTrue(shown, shown.contains(sent.transactionId) && shown.contains("2.5"));
    }
}
