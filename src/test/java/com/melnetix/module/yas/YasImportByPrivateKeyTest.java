package com.melnetix.module.yas;


import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;

/**
 * The YAS import screen offers only the private-key way, with the other ways' rows and separators
 * hidden; importing a YAS account by its private key finds the key's account on the node and stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class YasImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importScreenHidesTheOtherWaysAndTheirSeparators() throws Exception {
        AppHost.startStandIn();
        EosFamilyScreens.importWaysHiding("yas", "YasImportWalletActivity", R.id.mnenonic_item_ll, R.id.view_1, R.id.view_2);
    }

    private static final String KEY = "e9f9e5030074e33ba5c96b1e71591f51f51d5b91376dceec34e44cba0752e217";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.openAccount(server, "yasuser11111", KEY, "eosio.token", "40.0000 YAS");
        EosFamilyScreens.importByPrivateKey("yas", EosFamilyScreens.wif(KEY));
        // the main screen opens once the account and its keys are stored
        AppHost.mainScreenShowing("yasuser11111");
        List<YasAccountBean> stored = gateway.findWalletsByClass(YasAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("yasuser11111", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("yasuser11111").ownerKeys.get(0), stored.get(0).getPublicKey());
    }
}
