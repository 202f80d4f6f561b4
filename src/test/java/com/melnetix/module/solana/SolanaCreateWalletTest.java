package com.melnetix.module.solana;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.ChainScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Creating a Solana wallet through its route (name, password, terms, save warning): the plugin makes
 * the keys and the form opens the mnemonic backup screen. The form hands the mnemonic on under an
 * extra key the sources hide (README, "What does not run here"), so the backup screen gets no words
 * and the wallet is not stored: the job stops there as the code stands.
 */
@RunWith(RobolectricTestRunner.class)
public class SolanaCreateWalletTest {

    @After
    public void reset() throws Exception {
        AppHost.reset();
    }

    @Test
    public void createOpensTheBackupStep() throws Exception {
        AppHost.startStandIn();
        Intent backup = ChainScreens.createWallet(ARouter.getInstance().build("/solana/createWallet").withString("blockchain", "solana"),
                "Sol main", "Strong-Pass-2026");
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), backup);
        assertEquals("BackUpMnActivity", backup.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
