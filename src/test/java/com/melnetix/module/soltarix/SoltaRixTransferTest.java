package com.melnetix.module.soltarix;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.soltarix.SoltaRixManager;

import static org.junit.Assert.assertEquals;

/** An EOSC transfer from an imported SoltaRix account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class SoltaRixTransferTest {

    private static final String KEY = "daf86fbce88af086053b9e2cb2109882fe17eb1bf60f1b7b2bb7aa01b7cd4e9b";

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "soltarixsnd1", KEY, "eosio", "40.0000 EOS");
        long sent = EosFamilyScreens.held(server, "soltarixsnd1", "eosio EOS");
        long received = EosFamilyScreens.held(server, "standinuser2", "eosio EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(SoltaRixAccountBean.class).isEmpty());
        SoltaRixAccountBean account = gateway.findWalletsByClass(SoltaRixAccountBean.class).get(0);
        EosFamilyScreens.transfer("soltarix", SoltaRixManager.getInstance().getWalletService().buildTokenMarket(account.getId()),
                "standinuser2", "5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio EOS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 50000L, EosFamilyScreens.held(server, "standinuser2", "eosio EOS"));
        assertEquals(sent - 50000L, EosFamilyScreens.held(server, "soltarixsnd1", "eosio EOS"));
    }
}
