package com.melnetix.module.eos;

import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.eos.EosAccountBean;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Importing an EOS account by its private key finds the key's account on the node and stores it. */
@RunWith(RobolectricTestRunner.class)
public class EosImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    /** The key of the node's seeded account standinuser1. */
    private static final String KEY = "b497c86886cc76fa2da357c7679f6ec3fe95de48bad55a7f869de672367d907a";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.importByPrivateKey("eos", EosFamilyScreens.wif(KEY));
        // The account and its key are stored one after the other; wait for both.
        String ownerKey = server.eos().getAccount("standinuser1").ownerKeys.get(0);
        AppHost.waitFor(() -> !gateway.findWalletsByClass(EosAccountBean.class).isEmpty() && gateway.findKeyInfo("standinuser1", ownerKey) != null);
        List<EosAccountBean> stored = gateway.findWalletsByClass(EosAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("standinuser1", stored.get(0).getAccountName());
        assertNotNull(gateway.findKeyInfo("standinuser1", ownerKey));
        AppHost.mainScreenShowing("standinuser1");
    }
}
