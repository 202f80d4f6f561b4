package com.melnetix.module.eos;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;

/** Importing a Telos account by its private key finds the key's account through the Telos node client and stores it. */
@RunWith(RobolectricTestRunner.class)
public class TelosImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** The key of the node's seeded account telosuser111. */
    private static final String KEY = "fb18795f6418482aba1274e0b038dcf11aac12205229a374ef04abf891b21f41";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.importByPrivateKey("telos", EosFamilyScreens.wif(KEY));
        // the main screen opens once the account and its keys are stored
        AppHost.mainScreenShowing("telosuser111");
        List<TelosAccountBean> stored = gateway.findWalletsByClass(TelosAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("telosuser111", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("telosuser111").ownerKeys.get(0), stored.get(0).getPublicKey());
    }
}
