package com.melnetix.module.telos;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.telos.TelosAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.WalletApi;
import app.telos.api.TelosManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the Telos asset detail screen of an imported account shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class TelosReceiveTest {

    private static final String KEY = "fb18795f6418482aba1274e0b038dcf11aac12205229a374ef04abf891b21f41";

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.importByPrivateKey("telos", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(TelosAccountBean.class).isEmpty());
        TelosAccountBean account = gateway.findWalletsByClass(TelosAccountBean.class).get(0);
        String[] shown = EosFamilyScreens.receive(AppHost.open(ARouter.getInstance().build("/telos/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", TelosManager.getInstance().getDataSource().getTokenMarket(account.getId()))));
        assertEquals("telosuser111", shown[0]);
        assertTrue(shown[1], shown[1].contains("telosuser111"));
    }
}
