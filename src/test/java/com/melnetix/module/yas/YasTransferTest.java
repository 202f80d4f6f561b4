package com.melnetix.module.yas;

import android.app.Activity;
import android.widget.TextView;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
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

/**
 * The YAS row of the home shows the node's balance of an imported YAS account (liquid and staked); a YAS transfer from
 * the form, confirmed with its password, is signed and applied by the node, and the asset page opened from the row shows
 * the balance left.
 */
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
        // 40 liquid and the 1 staked for CPU and the 1 for NET that the node's accounts hold
        Activity main = AppHost.mainScreenShowing("yassender111", "42.0000");
        YasAccountBean account = gateway.findWalletsByClass(YasAccountBean.class).get(0);
        EosFamilyScreens.transfer("yas", EosApiService.getInstance().getWalletHelper().getTokenMarket(account.getId()),
                "standinuser2", "5", EosFamilyScreens.PASSWORD);
        AppHost.waitFor(() -> EosFamilyScreens.held(server, "standinuser2", "eosio.token YAS") != received);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), received + 50000L, EosFamilyScreens.held(server, "standinuser2", "eosio.token YAS"));
        assertEquals(sent - 50000L, EosFamilyScreens.held(server, "yassender111", "eosio.token YAS"));

        AppHost.tapRow(main.findViewById(R.id.wallet_lsit_rlv), 0);
        Activity detail = AppHost.showing(ChainScreens.followNext("YasAssetDetailActivity"), "37.0000");
        assertEquals(AppHost.visibleText(detail), "37.0000", ((TextView) detail.findViewById(R.id.assetdetail_number_tv)).getText().toString());
    }
}
