package com.melnetix.module.yas;

import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.yas.YasAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.DumpedPrivateKey;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.remote.api.WalletApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

/**
 * Creating a YAS account (invite code the screen asks for, name, password, key shown and copied) opens it on the
 * node under the public key of the private key the success screen shows, and stores it; the same name again is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class YasCreateAccountTest {

    @Test
    public void createdAccountIsOpenedAndStored() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        String name = "yasnew" + (char) ('a' + (int) (System.nanoTime() % 26)) + "12345";
        String privateKey = EosFamilyScreens.createAccount("yas", name);
        AppHost.waitFor(() -> !gateway.findWalletsByClass(YasAccountBean.class).isEmpty());
        EosNode.Account opened = server.eos().getAccount(name);
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), opened);
        assertEquals(EosFamilyScreens.publicKey(DumpedPrivateKey.fromBase58(MainNetParams.get(), privateKey).getKey()), opened.ownerKeys.get(0));
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), name, gateway.findWalletsByClass(YasAccountBean.class).get(0).getAddress());

        // The same name again is refused as taken, before the save warning.
        assertThrows(AssertionError.class, () -> EosFamilyScreens.createAccount("yas", name));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.the_name_is_taken), ShadowToast.getTextOfLatestToast());
    }
}
