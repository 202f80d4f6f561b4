package com.melnetix.module.telos;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;

import static org.junit.Assert.assertEquals;

/** A TLOS transfer from an imported Telos account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class TelosTransferTest {

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        long sent = EosFamilyScreens.held(server, "telosuser111", "eosio.token TLOS");
        long received = EosFamilyScreens.held(server, "standinuser2", "eosio.token TLOS");
        EosFamilyScreens.importByPrivateKey("telos", EosFamilyScreens.wif("fb18795f6418482aba1274e0b038dcf11aac12205229a374ef04abf891b21f41"));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(TelosAccountBean.class).isEmpty());
        TelosAccountBean account = gateway.findWalletsByClass(TelosAccountBean.class).get(0);
        EosFamilyScreens.transfer("telos", TelosManager.getInstance().getDataSource().getTokenMarket(account.getId()),
                "standinuser2", "4.25", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio.token TLOS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 42500L, EosFamilyScreens.held(server, "standinuser2", "eosio.token TLOS"));
        assertEquals(sent - 42500L, EosFamilyScreens.held(server, "telosuser111", "eosio.token TLOS"));
    }
}
