package com.melnetix.module.whitelist;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.ContactAddressBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.web3j.crypto.ECKeyPair;

import java.math.BigInteger;


import static org.junit.Assert.assertEquals;

/** The white list offered for a transfer lists the active wallet's synced members, and a picked member opens the transfer form addressed to it. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListForTransferTest {

    private static final String PAYROLL = "0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359";

    @Test
    public void pickedMemberOpensTheTransferToIt() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        String wallet = AppHost.storeActiveEthWallet(ECKeyPair.create(new BigInteger("4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", 16)),
                "Strong-Pass-2026").getAddress();
        server.backend().whiteLists().parent(wallet, "0x6a2a2b2a1b2a3ac8d2ac0d8d32e1f2d3b3e4c0aa", "Treasury");
        server.backend().whiteLists().add(wallet, PAYROLL, "Payroll");

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/whitelist/forTransfer"));
        AppHost.tap(screen.findViewById(R.id.toolbar_add_iv));
        ChainScreens.waitFor(() -> AppHost.visibleText(screen).contains("Payroll"));
        RecyclerView list = screen.findViewById(R.id.whitelist_rlv);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.whitelist_item_name);
            if (name != null && "Payroll".contentEquals(name.getText())) {
                AppHost.tap(list.getChildAt(i));
            }
        }
        AppHost.idle();

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("EthTransferActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(PAYROLL, ((ContactAddressBean) next.getParcelableExtra("CONTACT_INFO")).getAddress());
        StandInServer.stop();
    }
}
