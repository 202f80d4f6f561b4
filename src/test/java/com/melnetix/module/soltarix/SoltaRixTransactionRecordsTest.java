package com.melnetix.module.soltarix;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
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

/** A sent EOSC transfer is listed on the SoltaRix asset detail screen, and its detail shows the node's transaction id. */
@RunWith(RobolectricTestRunner.class)
public class SoltaRixTransactionRecordsTest {

    private static final String KEY = "7a1c3e5f7b9d1f3a5c7e9b1d3f5a7c9e1b3d5f7a9c1e3b5d7f9a1c3e5b7d9f1a";

    @Test
    public void sentTransferIsListedWithItsDetail() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "soltrecords1", KEY, "eosio", "20.0000 EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(SoltaRixAccountBean.class).isEmpty());
        SoltaRixAccountBean account = gateway.findWalletsByClass(SoltaRixAccountBean.class).get(0);
        EosFamilyScreens.transfer("soltarix", SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId()),
                "standinuser2", "1.5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> !server.eos().transfersOf("soltrecords1").isEmpty());
        EosNode.Transfer sent = server.eos().transfersOf("soltrecords1").get(0);
        Activity detail = AppHost.open(ARouter.getInstance().build("/soltarix/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId())));
        Activity transaction = EosFamilyScreens.firstRecordDetail(detail);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), transaction);
        String shown = AppHost.visibleText(transaction);
        assertTrue(shown, shown.contains(sent.transactionId) && shown.contains("1.5"));
    }
}
