package com.melnetix.module.whitelist;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.bean.whitelist.WhiteListBean;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A white list member's screen shows the members the backend lists under it, and its holdings button opens the position detail of that member's address. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListWithPositionTest {

    private static final String TREASURY = "0x6a2a2b2a1b2a3ac8d2ac0d8d32e1f2d3b3e4c0aa";

    @Test
    public void membersAndHoldingsOfAnEntry() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().whiteLists().add(TREASURY, "0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359", "Payroll");
        server.backend().whiteLists().add(TREASURY, "0xdbf03b407c01e7cd3cbea99509d93f8dddc8c6fb", "Supplier");
        WhiteListBean.ParentBean entry = new Gson().fromJson("{\"name\":\"Treasury\",\"address\":\"" + TREASURY + "\"}", WhiteListBean.ParentBean.class);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/whitelist/withPosition").withSerializable("WHITELISTBEAN", entry));
        ChainScreens.waitFor(() -> AppHost.visibleText(screen).contains("Supplier"));
        String shown = AppHost.visibleText(screen);
        assertTrue(shown, shown.contains("Treasury") && shown.contains("Payroll") && shown.contains("Supplier"));

        AppHost.tap(screen.findViewById(R.id.activity_whitelist_position_btn));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("WhiteListPositionActivity", next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(TREASURY, next.getSerializableExtra("WALLETADDRESS"));
        StandInServer.stop();
    }
}
