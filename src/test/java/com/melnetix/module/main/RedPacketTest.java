package com.melnetix.module.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A red packet with shares left opens to its page; an expired one says so and opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    @Test
    public void openPacketLeadsToItsPageAndExpiredOneDoesNot() throws Exception {
        AppHost.resetClickDebounce();
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().addRedPacket("LUCKY8", "New year", 3, System.currentTimeMillis() + 3600000L);
        server.backend().addRedPacket("OLD1", "Last year", 3, System.currentTimeMillis() - 1000L);

        Activity packet = AppHost.open(ARouter.getInstance().build("/main/redPacket").withString("REDPACKETCODE", "LUCKY8"));
        AppHost.waitFor(() -> text(packet, R.id.redpacket_name_iv).equals("New year"));
        assertEquals(packet.getString(R.string.red_name_input), text(packet, R.id.redpacket_info_tv));
        AppHost.tap(packet.findViewById(R.id.redpacket_open_iv));
        AppHost.idle();
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getComponent().getClassName().endsWith("WebViewClientActivity"));
        assertTrue(page.getStringExtra("URL"), page.getStringExtra("URL").contains("code=LUCKY8"));

        Activity expired = AppHost.open(ARouter.getInstance().build("/main/redPacket").withString("REDPACKETCODE", "OLD1"));
        AppHost.waitFor(() -> text(expired, R.id.redpacket_name_iv).equals("Last year"));
        assertEquals(expired.getString(R.string.red_alert_expire), text(expired, R.id.redpacket_info_tv));
        AppHost.tap(expired.findViewById(R.id.redpacket_open_iv));
        AppHost.idle();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(expired.isFinishing());
    }

    @After
    public void stopServer() throws Exception {
        StandInServer.stop();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
