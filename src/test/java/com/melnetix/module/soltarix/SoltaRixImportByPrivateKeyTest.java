package com.melnetix.module.soltarix;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.soltarix.SoltaRixAccountBean;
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

/** Importing a SoltaRix account by its private key finds the key's account on the node and stores it. */
@RunWith(RobolectricTestRunner.class)
public class SoltaRixImportByPrivateKeyTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    private static final String KEY = "8e318b998331a780293a777d7153df6a2cfb1198e99a2d6e7af55736563eb10b";

    @Test
    public void importedKeyStoresItsAccount() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.openAccount(server, "soltarixusr1", KEY, "eosio", "40.0000 EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        // the main screen opens once the account and its keys are stored
        AppHost.mainScreenShowing("soltarixusr1");
        List<SoltaRixAccountBean> stored = gateway.findWalletsByClass(SoltaRixAccountBean.class);
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), 1, stored.size());
        assertEquals("soltarixusr1", stored.get(0).getAddress());
        assertEquals(server.eos().getAccount("soltarixusr1").ownerKeys.get(0), stored.get(0).getKeypairs().getPublicKey());
    }

    /** The account info stored on import is JSON naming the account and its key. */
    @Test
    public void importedAccountInfoIsJson() throws Exception {
        StandInServer server = AppHost.startStandIn();
        WalletApi gateway = AppHost.gateway();
        EosFamilyScreens.openAccount(server, "soltarixusr1", KEY, "eosio", "40.0000 EOS");
        EosFamilyScreens.importByPrivateKey("soltarix", EosFamilyScreens.wif(KEY));
        AppHost.mainScreenShowing("soltarixusr1");
        SoltaRixAccountBean stored = gateway.findWalletsByClass(SoltaRixAccountBean.class).get(0);
        JsonObject info = new Gson().getAdapter(JsonObject.class).fromJson(stored.getAccountInfo());
        assertEquals("soltarixusr1", info.get("account_name").getAsString());
        assertEquals(stored.getKeypairs().getPublicKey(), info.getAsJsonArray("permissions").get(0).getAsJsonObject()
                .getAsJsonObject("required_auth").getAsJsonArray("keys").get(0).getAsJsonObject().get("key").getAsString());
    }
}
