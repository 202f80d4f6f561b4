package com.melnetix.module.eos;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;

/** Importing an ENU account by its private key finds the key's account through the ENU node client and stores it. */
@RunWith(RobolectricTestRunner.class)
public class EnuImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** The key of the node's seeded account enuuser11111. */
    private static final String KEY = "ed14eb9d2cd1282f910e016351a47f483c9120d19b52051eef6dbdea9fce4efa";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.importByPrivateKey("enu", EosFamilyScreens.wif(KEY));
        // the main screen opens once the account and its keys are stored
        AppHost.mainScreenShowing("enuuser11111");
        List<EnuAccountBean> stored = gateway.findWalletsByClass(EnuAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("enuuser11111", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("enuuser11111").ownerKeys.get(0), stored.get(0).getPublicKey());
    }
}
