package com.melnetix.module.eos;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.eos.api.EosManager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A sent EOS transfer is listed on the asset detail screen from the backend's history, and its detail shows the node's transaction id. */
@RunWith(RobolectricTestRunner.class)
public class EosTransactionRecordsTest {

    @Test
    public void sentTransferIsListedWithItsDetail() throws Exception {
        StandInServer server = StandInServer.start();
        int before = server.eos().transfersOf("standinuser1").size();
        EosTransferTest.sendFromForm(server, EosTransferTest.PASSWORD);
        AppHost.waitFor(() -> server.eos().transfersOf("standinuser1").size() > before);
        EosNode.Transfer sent = server.eos().transfersOf("standinuser1").get(0);
        EosAccountBean wallet = AppHost.gateway().findWalletsByClass(EosAccountBean.class).get(0);
        Activity detail = AppHost.open(ARouter.getInstance().build("/eos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", EosManager.getInstance().getDataSource().getTokenMarket(wallet.getId())));
        Activity transaction = EosFamilyScreens.firstRecordDetail(detail);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), transaction);
        String shown = AppHost.visibleText(transaction);
        assertTrue(shown, shown.contains(sent.transactionId) && shown.contains("2.5"));
    }
}
