package com.melnetix.module.bos;

import android.app.Activity;
import android.view.View;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.bos.BosAccountBean;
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
 * The BOS import screen offers only the private-key way, with the other ways' rows and separators
 * hidden; importing a BOS account by its private key finds the key's account on the node and stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class BosImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void importScreenHidesTheOtherWaysAndTheirSeparators() throws Exception {
        AppHost.startStandIn();
        Activity ways = EosFamilyScreens.importWaysHiding("bos", "BosImportWalletActivity",
                R.id.mnemonic_item_ll, R.id.keystore_item_ll, R.id.view_1, R.id.view_2);
        assertEquals(View.VISIBLE, ways.findViewById(R.id.privatekey_item_ll).getVisibility());
    }

    private static final String KEY = "a1e98b30a33f3196421664a9dfea3b5d4c0d1ac588b9c9793c5d087529704fc4";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.openAccount(server, "bosuser11111", KEY, "eosio.token", "40.0000 BOS");
        EosFamilyScreens.importByPrivateKey("bos", EosFamilyScreens.wif(KEY));
        // the main screen opens once the account and its keys are stored
        AppHost.mainScreenShowing("bosuser11111");
        List<BosAccountBean> stored = gateway.findWalletsByClass(BosAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("bosuser11111", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("bosuser11111").ownerKeys.get(0), stored.get(0).getPublicKey());
    }
}
