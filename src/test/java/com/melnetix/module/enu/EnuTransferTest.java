package com.melnetix.module.enu;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosRpcService;

import static org.junit.Assert.assertEquals;

/** An ENU transfer from an imported ENU account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class EnuTransferTest {

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        long sent = EosFamilyScreens.held(server, "enuuser11111", "enu.token ENU");
        long received = EosFamilyScreens.held(server, "standinuser2", "enu.token ENU");
        EosFamilyScreens.importByPrivateKey("enu", EosFamilyScreens.wif("ed14eb9d2cd1282f910e016351a47f483c9120d19b52051eef6dbdea9fce4efa"));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(EnuAccountBean.class).isEmpty());
        EnuAccountBean account = gateway.findWalletsByClass(EnuAccountBean.class).get(0);
        EosFamilyScreens.transfer("enu", EosRpcService.getInstance().getEnuService().getTokenMarket(account.getId()),
                "standinuser2", "7.5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "enu.token ENU") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 75000L, EosFamilyScreens.held(server, "standinuser2", "enu.token ENU"));
        assertEquals(sent - 75000L, EosFamilyScreens.held(server, "enuuser11111", "enu.token ENU"));
    }
}
