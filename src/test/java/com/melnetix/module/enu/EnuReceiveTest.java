package com.melnetix.module.enu;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnetix.android.AppHost;
import com.melnetix.module.common.data.db.model.enu.EnuAccountBean;
import com.melnetix.module.eos.EosFamilyScreens;
import com.melnetix.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.remote.api.WalletApi;
import app.wallet.core.common.data.network.eos.EosRpcService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receive on the ENU asset detail screen of an imported account shows the account name and a QR code that carries it. */
@RunWith(RobolectricTestRunner.class)
public class EnuReceiveTest {

    private static final String KEY = "ed14eb9d2cd1282f910e016351a47f483c9120d19b52051eef6dbdea9fce4efa";

    @Test
    public void receiveShowsAccountAndQrCode() throws Exception {
        StandInServer server = StandInServer.start();
        WalletApi gateway = EosFamilyScreens.pointAt(server);
        EosFamilyScreens.importByPrivateKey("enu", EosFamilyScreens.wif(KEY));
        AppHost.waitFor(() -> !gateway.findWalletsByClass(EnuAccountBean.class).isEmpty());
        EnuAccountBean account = gateway.findWalletsByClass(EnuAccountBean.class).get(0);
        String[] shown = EosFamilyScreens.receive(AppHost.open(ARouter.getInstance().build("/enu/assetsDetail")
                .withParcelable("TOKENMARKETBEAN", EosRpcService.getInstance().getEnuService().getTokenMarket(account.getId()))));
        assertEquals("enuuser11111", shown[0]);
        assertTrue(shown[1], shown[1].contains("enuuser11111"));
    }
}
