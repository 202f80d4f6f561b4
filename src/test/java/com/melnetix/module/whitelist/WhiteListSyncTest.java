package com.melnetix.module.whitelist;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.android.R;
import com.melnetix.module.common.ChainScreens;
import com.melnetix.module.common.data.db.model.whitelist.WhiteListWalletConfig;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.RemoteDataSource;

import static org.junit.Assert.assertTrue;

/** The white list screen's sync button fetches the wallet's list from the backend, keeps it and shows its parent and members. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListSyncTest {

    private static final String WALLET = "0x5aaeb6053f3e94c9b9a09f33669435e7ef1beaed";

    @Test
    public void syncedWhiteListIsShown() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("melnetix.api.base", server.apiBaseUrl());
        server.backend().whiteLists().parent(WALLET, "0x6a2a2b2a1b2a3ac8d2ac0d8d32e1f2d3b3e4c0aa", "Treasury");
        server.backend().whiteLists().add(WALLET, "0xfb6916095ca1df60bb79ce92ce3ea74c37c5d359", "Payroll");
        server.backend().whiteLists().add(WALLET, "0xdbf03b407c01e7cd3cbea99509d93f8dddc8c6fb", "Supplier");
        WhiteListWalletConfig config = new WhiteListWalletConfig(1);
        config.setAddress(WALLET);
        ((RemoteDataSource) ChainScreens.gateway()).updateWhiteListWalletConfig(config);

        Activity screen = ChainScreens.open(ARouter.getInstance().build("/whitelist/whiteList").withString("WHITELISTWALLETADDRESS", WALLET));
        AppHost.tap(screen.findViewById(R.id.toolbar_add_iv));
        ChainScreens.waitFor(() -> AppHost.visibleText(screen).contains("Supplier"));

        String shown = AppHost.visibleText(screen);
        assertTrue(shown, shown.contains("Treasury") && shown.contains("Payroll") && shown.contains("Supplier"));
        assertTrue(((RemoteDataSource) ChainScreens.gateway()).findWhiteList(WALLET).getWhiteList().length() > 0);
        StandInServer.stop();
    }
}
