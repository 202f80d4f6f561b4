package com.melnetix.module.bos;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import eos.bos.BosManager;

import static org.junit.Assert.assertEquals;

/** A BOS transfer from an imported BOS account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class BosTransferTest {

    private static final String KEY = "19277559b919bdbc7ea2729839530959c9db7cf863f658700352ea4ce3a765bc";

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "bossender111", KEY, "eosio.token", "40.0000 BOS");
        long sent = EosFamilyScreens.held(server, "bossender111", "eosio.token BOS");
        long received = EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS");
        EosFamilyScreens.importByPrivateKey("bos", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(BosAccountBean.class).isEmpty());
        BosAccountBean account = gateway.findWalletsByClass(BosAccountBean.class).get(0);
        EosFamilyScreens.transfer("bos", BosManager.getInstance().getBosService().getTokenMarket(account.getId()),
                "standinuser2", "5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 50000L, EosFamilyScreens.held(server, "standinuser2", "eosio.token BOS"));
        assertEquals(sent - 50000L, EosFamilyScreens.held(server, "bossender111", "eosio.token BOS"));
    }
}
