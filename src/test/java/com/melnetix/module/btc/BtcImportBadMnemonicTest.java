package com.melnetix.module.btc;

import android.app.Activity;
import android.view.View;

import com.melnetix.android.R;
import com.melnetix.module.common.data.db.model.btc.BtcWalletInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A mnemonic with a word outside the word list is marked by the import screen with its error text and refused; no wallet is stored. */
@RunWith(RobolectricTestRunner.class)
public class BtcImportBadMnemonicTest {

    @Test
    public void mnemonicWithUnknownWordIsRefused() throws Exception {
        Activity screen = BtcScreens.importMnemonic(BtcScreens.WORDS.replace("about", "aboutt"), "Savings");
        screen.findViewById(R.id.import_mn_edit).clearFocus();
        BtcScreens.idle();

        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(BtcScreens.gateway().findWalletsByClass(BtcWalletInfoBean.class).isEmpty());
        screen.findViewById(R.id.import_mn_edit).requestFocus();
        screen.findViewById(R.id.set_walletName_edit).requestFocus();
        BtcScreens.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.input_mn_error_tv).getVisibility());
    }
}
