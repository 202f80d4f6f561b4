package com.melnetix.module.btc;

import android.app.Activity;
import android.widget.TextView;

import com.melnetix.android.R;
import com.melnetix.module.main.ui.activity.MainActivity;
import com.melnetix.standin.StandInServer;

import org.bitcoinj.core.ECKey;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.params.MainNetParams;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The home page prices the BTC coin from the backend's market, and a transfer entered on the BTC transfer form and
 * confirmed with the password is built, signed and applied by the node, and shown as sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BtcTransferTest {

    @Test
    public void transferFromTheFormIsSignedAndApplied() throws Exception {
        StandInServer server = StandInServer.start();
        BtcScreens.fundedWallet(server, 1_000_000L);
        String receiver = LegacyAddress.fromKey(MainNetParams.get(), new ECKey()).toBase58();
        // Built here so that it can be destroyed at the end: the home page polls the node.
        ActivityController<MainActivity> home = BtcScreens.home();
        assertEquals(0, new BigDecimal("40000").compareTo(new BigDecimal(BtcScreens.coin().getLast())));

        Activity success = BtcScreens.transferFromForm("0.01", receiver, "0.0025");

        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), success);
        assertEquals(0, new BigDecimal("-0.0025").compareTo(new BigDecimal(((TextView) success.findViewById(R.id.transfer_success_balance_tv)).getText().toString())));
        BtcScreens.waitFor(() -> server.btc().balanceOf(receiver) > 0);
        assertEquals(250_000L, server.btc().balanceOf(receiver));
        home.pause().stop().destroy();
        StandInServer.stop();
    }
}
