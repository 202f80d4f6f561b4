package com.melnetix.module.yas;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosApiService;

import static org.junit.Assert.assertEquals;

/** A YAS transfer from an imported YAS account, confirmed with its password, is signed and applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class YasTransferTest {

    private static final String KEY = "335dc646f60f29ef917ffae0f496bb2f125605396852f2b70138c327c9ca01e1";

    @Test
    public void transferIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.openAccount(server, "yassender111", KEY, "eosio.token", "40.0000 YAS");
        long sent = EosFamilyScreens.held(server, "yassender111", "eosio.token YAS");
        long received = EosFamilyScreens.held(server, "standinuser2", "eosio.token YAS");
        EosFamilyScreens.importByPrivateKey("yas", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(YasAccountBean.class).isEmpty());
        YasAccountBean account = gateway.findWalletsByClass(YasAccountBean.class).get(0);
        EosFamilyScreens.transfer("yas", EosApiService.getInstance().getWalletHelper().getTokenMarket(account.getId()),
                "standinuser2", "5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio.token YAS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 50000L, EosFamilyScreens.held(server, "standinuser2", "eosio.token YAS"));
        assertEquals(sent - 50000L, EosFamilyScreens.held(server, "yassender111", "eosio.token YAS"));
    }
}
