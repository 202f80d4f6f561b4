package com.melnetix.module.eos;

import com.melnetix.android.R;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An EOS transfer confirmed with a wrong wallet password is refused with a message and moves nothing. */
@RunWith(RobolectricTestRunner.class)
public class EosTransferWrongPasswordTest {

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        StandInServer server = StandInServer.start();
        EosTransferTest.sendFromForm(server, "Wrong-Pass-2026");
        EosTransferTest.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        Thread.sleep(500);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.password_error), ShadowToast.getTextOfLatestToast());
        assertTrue(server.eos().transfersOf("standinuser1").isEmpty());
        assertEquals(Long.valueOf(30000L), server.eos().getAccount("standinuser2").balances.get("eosio.token EOS"));
        assertEquals(Long.valueOf(125000L), server.eos().getAccount("standinuser1").balances.get("eosio.token EOS"));
    }
}
