package com.melnetix.module.eos;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.standin.EosNode;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying RAM with EOS and selling RAM for EOS on the RAM screen, confirmed with the password, are applied by the node. */
@RunWith(RobolectricTestRunner.class)
public class EosRamTest {

    @Test
    public void buyingRamPaysEosForBytes() throws Exception {
        StandInServer server = StandInServer.start();
        EosNode.Account account = trade(server, true, "1");
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), account.ramQuota > quota);
        assertEquals(held - 10000L, EosFamilyScreens.held(server, "standinuser1", "eosio.token EOS"));
    }

    @Test
    public void sellingRamGetsEosForBytes() throws Exception {
        StandInServer server = StandInServer.start();
        EosNode.Account account = trade(server, false, "2");
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), quota - 2048L, account.ramQuota);
        assertTrue(EosFamilyScreens.held(server, "standinuser1", "eosio.token EOS") > held);
    }

    private long quota;
    private long held;

    /** Opens the RAM screen of standinuser1, enters the amount in buy (EOS) or sell (KB) mode and confirms. */
    private EosNode.Account trade(StandInServer server, boolean buy, String amount) throws Exception {
        EosTransferTest.storeAccount(server);
        EosNode.Account account = server.eos().getAccount("standinuser1");
        quota = account.ramQuota;
        held = EosFamilyScreens.held(server, "standinuser1", "eosio.token EOS");
        Activity screen = AppHost.open(ARouter.getInstance().build("/eos/ram"));
        String balance = BigDecimal.valueOf(held, 4).toPlainString();
        AppHost.waitFor(() -> AppHost.visibleText(screen).contains(balance));
        if (!buy) {
            AppHost.tap(screen.findViewById(R.id.eos_sellram_ll));
            AppHost.idle();
        }
        ((EditText) screen.findViewById(R.id.eos_amount_edit)).setText(amount);
        AppHost.tap(screen.findViewById(R.id.eos_next_btn));
        EosFamilyScreens.answerPassword(screen, EosTransferTest.PASSWORD);
        AppHost.waitFor(() -> account.ramQuota != quota);
        return account;
    }
}
